/*
 * Declares the container registered as exclusiveSdk_jsBridge_manager, exposing the jsBridge slot
 * as a possibly null list of JsServicePlugin. ExtensionJSBridgeContainer$$Impl implements it from
 * a RawConfig.
 */
package com.alibaba.android.dingtalk.extension.slot;

import androidx.annotation.Nullable;

import com.alibaba.android.dingtalk.extension.plugin.JsServicePlugin;
import com.alibaba.dingtalk.dingtalkframework.api.plugin.RegisterPlugin;
import com.alibaba.dingtalk.dingtalkframework.api.slot.Slot;
import com.alibaba.dingtalk.dingtalkframework.api.slot.SlotDefaultValue;

import java.util.List;

@RegisterPlugin("exclusiveSdk_jsBridge_manager")
public interface ExtensionJSBridgeContainer {
    @Slot(value = "jsBridge", defaultValue = SlotDefaultValue.EMPTY)
    @Nullable
    List<? extends JsServicePlugin> getPlugins();
}
