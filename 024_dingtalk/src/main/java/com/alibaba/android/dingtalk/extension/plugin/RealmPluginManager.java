/*
 * Contract registered as "extension_realmPlugin_manager" whose single slot, keyed by
 * LoginAuthPlugin.EXTENSION_POINT_ID, yields login auth plugins.
 */
package com.alibaba.android.dingtalk.extension.plugin;

import android.support.annotation.Nullable;

import com.alibaba.dingtalk.dingtalkframework.api.plugin.RegisterPlugin;
import com.alibaba.dingtalk.dingtalkframework.api.slot.Slot;
import com.alibaba.dingtalk.dingtalkframework.api.slot.SlotDefaultValue;

import java.util.List;

@RegisterPlugin("extension_realmPlugin_manager")
public interface RealmPluginManager {

    /**
     * The result is nullable, so callers must handle null as well as an empty list.
     */
    @Slot(value = LoginAuthPlugin.EXTENSION_POINT_ID, defaultValue = SlotDefaultValue.EMPTY)
    @Nullable
    List<? extends LoginAuthPlugin> getLoginAuthPlugins();

}
