/*
 * Declares the container registered as exclusiveSdk_home_lifecycle_manager, whose single
 * "home_lifecycle" slot gives a possibly null list of HomeLifecyclePlugin. The slot defaults to
 * empty.
 */
package com.alibaba.android.dingtalk.extension.slot;

import androidx.annotation.Nullable;

import com.alibaba.android.dingtalk.extension.plugin.HomeLifecyclePlugin;
import com.alibaba.dingtalk.dingtalkframework.api.plugin.RegisterPlugin;
import com.alibaba.dingtalk.dingtalkframework.api.slot.Slot;
import com.alibaba.dingtalk.dingtalkframework.api.slot.SlotDefaultValue;

import java.util.List;

@RegisterPlugin("exclusiveSdk_home_lifecycle_manager")
public interface ExtensionHomeLifecycleContainer {
    /**
     * Marked Nullable, so callers must check for null before iterating.
     */
    @Slot(value = "home_lifecycle", defaultValue = SlotDefaultValue.EMPTY)
    @Nullable
    List<? extends HomeLifecyclePlugin> getPlugins();
}
