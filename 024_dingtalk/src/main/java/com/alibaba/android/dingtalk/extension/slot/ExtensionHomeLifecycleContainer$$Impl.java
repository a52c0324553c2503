/*
 * Empty implementation of ExtensionHomeLifecycleContainer that looks up HomeLifecyclePlugin
 * instances for the "home_lifecycle" slot in its stored RawConfig through SlotUtils; isEmpty
 * always returns true alongside EmptyImplMark.
 */
package com.alibaba.android.dingtalk.extension.slot;

import com.alibaba.android.dingtalk.extension.plugin.HomeLifecyclePlugin;
import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;
import com.alibaba.dingtalk.dingtalkframework.api.slot.Slot;
import com.alibaba.dingtalk.dingtalkframework.api.slot.SlotDefaultValue;
import com.alibaba.dingtalk.dingtalkframework.impl.config.RawConfigHolder;
import com.alibaba.dingtalk.dingtalkframework.impl.plugin.EmptyImplMark;
import com.alibaba.dingtalk.dingtalkframework.impl.slot.SlotUtils;

import java.util.List;

public class ExtensionHomeLifecycleContainer$$Impl
        implements RawConfigHolder, ExtensionHomeLifecycleContainer, EmptyImplMark {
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
    @Slot(value = "home_lifecycle",
            defaultValue = SlotDefaultValue.EMPTY,
            description = "")
    public List<? extends HomeLifecyclePlugin> getPlugins() {
        // "home_lifecycle" repeats HomeLifecyclePlugin.EXTENSION_POINT_ID as a literal, so
        // changing that constant means changing this string and the @Slot value too; before
        // setRawConfig runs, null is passed on.
        return SlotUtils.getPluginList(mRawConfig, "home_lifecycle", this,
                "", HomeLifecyclePlugin.class);
    }

    public boolean isEmpty() {
        return true;
    }

}
