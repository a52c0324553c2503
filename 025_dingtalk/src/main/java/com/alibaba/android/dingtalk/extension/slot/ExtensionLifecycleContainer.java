/*
 * Declares the container registered as exclusiveSdk_lifecycle_manager, exposing the lifecycle slot
 * as a possibly null list of LifecyclePlugin. ExtensionLifecycleContainer$$Impl implements it from
 * a RawConfig.
 */
package com.alibaba.android.dingtalk.extension.slot;

import androidx.annotation.Nullable;

import com.alibaba.android.dingtalk.extension.plugin.LifecyclePlugin;
import com.alibaba.dingtalk.dingtalkframework.api.plugin.RegisterPlugin;
import com.alibaba.dingtalk.dingtalkframework.api.slot.Slot;
import com.alibaba.dingtalk.dingtalkframework.api.slot.SlotDefaultValue;

import java.util.List;

@RegisterPlugin("exclusiveSdk_lifecycle_manager")
public interface ExtensionLifecycleContainer {
    @Slot(value = "lifecycle", defaultValue = SlotDefaultValue.EMPTY)
    @Nullable
    List<? extends LifecyclePlugin> getPlugins();
}
