/*
 * Implements ExtensionJSBridgeContainer by resolving its jsBridge plugin list from a RawConfig
 * kept in a field. getPlugins reads mRawConfig at each call, so setRawConfig must run first for
 * the lookup to see a config. isEmpty always answers true for this implementation.
 */
package com.alibaba.android.dingtalk.extension.slot;

import com.alibaba.android.dingtalk.extension.plugin.JsServicePlugin;
import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;
import com.alibaba.dingtalk.dingtalkframework.api.slot.Slot;
import com.alibaba.dingtalk.dingtalkframework.api.slot.SlotDefaultValue;
import com.alibaba.dingtalk.dingtalkframework.impl.config.RawConfigHolder;
import com.alibaba.dingtalk.dingtalkframework.impl.plugin.EmptyImplMark;
import com.alibaba.dingtalk.dingtalkframework.impl.slot.SlotUtils;

import java.util.List;

public class ExtensionJSBridgeContainer$$Impl implements RawConfigHolder, ExtensionJSBridgeContainer, EmptyImplMark {

    /**
     * Null until setRawConfig runs; getRawConfig and every getPlugins call read this same field.
     */
    private RawConfig mRawConfig;

    public void setRawConfig(RawConfig rawConfig) {
        mRawConfig = rawConfig;
    }

    @Override
    public RawConfig getRawConfig() {
        return mRawConfig;
    }

    @Slot(value = "jsBridge", defaultValue = SlotDefaultValue.EMPTY, description = "")
    @Override
    public List<? extends JsServicePlugin> getPlugins() {
        // Passes the "jsBridge" key, which matches the @Slot value above, plus this holder, an
        // empty string and JsServicePlugin as the element type.
        return SlotUtils.getPluginList(mRawConfig, "jsBridge", this, "", JsServicePlugin.class);
    }

    @Override
    public boolean isEmpty() {
        return true;
    }
}
