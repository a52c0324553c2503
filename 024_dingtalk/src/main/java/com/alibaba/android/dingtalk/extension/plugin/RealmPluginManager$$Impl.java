/*
 * Empty implementation of RealmPluginManager that keeps the RawConfig set on it and resolves login
 * auth plugins from that config through SlotUtils; isEmpty always returns true, matching the
 * EmptyImplMark interface it implements.
 */
package com.alibaba.android.dingtalk.extension.plugin;

import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;
import com.alibaba.dingtalk.dingtalkframework.api.slot.Slot;
import com.alibaba.dingtalk.dingtalkframework.api.slot.SlotDefaultValue;
import com.alibaba.dingtalk.dingtalkframework.impl.config.RawConfigHolder;
import com.alibaba.dingtalk.dingtalkframework.impl.plugin.EmptyImplMark;
import com.alibaba.dingtalk.dingtalkframework.impl.slot.SlotUtils;

import java.util.List;

public class RealmPluginManager$$Impl
        implements RawConfigHolder, RealmPluginManager, EmptyImplMark {
    private RawConfig mRawConfig;

    @Override
    public void setRawConfig(RawConfig rawConfig) {
        mRawConfig = rawConfig;
    }

    @Override
    public RawConfig getRawConfig() {
        return mRawConfig;
    }

    @Override
    @Slot(value = "loginAuth",
            defaultValue = SlotDefaultValue.EMPTY,
            description = "")
    public List<? extends LoginAuthPlugin> getLoginAuthPlugins() {
        // The key "loginAuth" repeats LoginAuthPlugin.EXTENSION_POINT_ID as a literal and must
        // match the @Slot value; until setRawConfig runs, mRawConfig is null and that null is
        // passed straight to SlotUtils.
        return SlotUtils.getPluginList(mRawConfig, "loginAuth",
                this, "", LoginAuthPlugin.class);
    }

    public boolean isEmpty() {
        return true;
    }

}
