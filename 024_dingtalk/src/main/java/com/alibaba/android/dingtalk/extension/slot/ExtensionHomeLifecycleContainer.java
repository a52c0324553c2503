/*
 * Container registered as "exclusiveSdk_home_lifecycle_manager" whose single slot, keyed by
 * HomeLifecyclePlugin.EXTENSION_POINT_ID, yields the home lifecycle plugins.
 */
package com.alibaba.android.dingtalk.extension.slot;

import android.support.annotation.Nullable;

import com.alibaba.android.dingtalk.extension.plugin.HomeLifecyclePlugin;
import com.alibaba.dingtalk.dingtalkframework.api.plugin.RegisterPlugin;
import com.alibaba.dingtalk.dingtalkframework.api.slot.Slot;
import com.alibaba.dingtalk.dingtalkframework.api.slot.SlotDefaultValue;

import java.util.List;

@RegisterPlugin("exclusiveSdk_home_lifecycle_manager")
public interface ExtensionHomeLifecycleContainer {

    /**
     * Marked nullable, so callers must check for null before iterating the plugins.
     */
    @Slot(value = HomeLifecyclePlugin.EXTENSION_POINT_ID, defaultValue = SlotDefaultValue.EMPTY)
    @Nullable
    List<? extends HomeLifecyclePlugin> getPlugins();

}
