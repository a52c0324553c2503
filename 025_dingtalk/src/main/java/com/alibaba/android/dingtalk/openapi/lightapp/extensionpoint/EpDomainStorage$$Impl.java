/*
 * The default, empty implementation of the domain storage plugin, which reads its two limits from
 * a RawConfig set through setRawConfig. Until a config is set, both getters return null. After
 * that, each getter looks up its slot key and passes a condition commander built from this
 * instance. isEmpty always returns true, and the class also carries EmptyImplMark, which marks it
 * as the placeholder implementation.
 */
package com.alibaba.android.dingtalk.openapi.lightapp.extensionpoint;

import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;
import com.alibaba.dingtalk.dingtalkframework.api.slot.Slot;
import com.alibaba.dingtalk.dingtalkframework.api.slot.SlotDefaultValue;
import com.alibaba.dingtalk.dingtalkframework.impl.config.RawConfigHolder;
import com.alibaba.dingtalk.dingtalkframework.impl.plugin.EmptyImplMark;
import com.alibaba.dingtalk.dingtalkframework.impl.slot.SlotUtils;

/**
 * 这个类是插件实现默认模板类
 */
public class EpDomainStorage$$Impl implements RawConfigHolder, EpDomainStorage, EmptyImplMark{
    /**
     * This is null until setRawConfig is called, and each getter checks it before use.
     */
    private RawConfig mRawConfig;

    @Override
    public void setRawConfig(RawConfig rawConfig) {
        this.mRawConfig = rawConfig;
    }

    @Override
    public RawConfig getRawConfig() {
        return mRawConfig;
    }

    @Slot(value = "key_max_size", defaultValue = SlotDefaultValue.EMPTY, description = "")
    @Override
    public Integer getDomainKeyMaxSize() {
        // With no config there is nothing to read, so the method returns null rather than a
        // default number.
        if (mRawConfig == null) {
            return null;
        }
        return mRawConfig.getInt("key_max_size", SlotUtils.toConditionFunctionCommander(this));
    }

    @Slot(value = "value_max_length", defaultValue = SlotDefaultValue.EMPTY, description = "")
    @Override
    public Integer getValueMaxLength() {
        if (mRawConfig == null) {
            return null;
        }
        return mRawConfig.getInt("value_max_length", SlotUtils.toConditionFunctionCommander(this));
    }

    /**
     * 空实现，始终返回true
     */
    @Override
    public boolean isEmpty() {
        return true;
    }
}
