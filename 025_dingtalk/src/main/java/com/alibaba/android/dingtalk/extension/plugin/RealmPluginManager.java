/*
 * Plugin interface, registered as extension_realmPlugin_manager, that exposes the LoginAuthPlugin
 * implementations filling the loginAuth slot.
 */
package com.alibaba.android.dingtalk.extension.plugin;

import androidx.annotation.Nullable;

import com.alibaba.dingtalk.dingtalkframework.api.plugin.RegisterPlugin;
import com.alibaba.dingtalk.dingtalkframework.api.slot.Slot;
import com.alibaba.dingtalk.dingtalkframework.api.slot.SlotDefaultValue;

import java.util.List;

/**
 * realm Extension
 */
@RegisterPlugin("extension_realmPlugin_manager")
public interface RealmPluginManager {
    /**
     * Marked nullable, so callers must handle a null list; the slot's default is
     * SlotDefaultValue.EMPTY.
     */
    @Slot(value = "loginAuth", defaultValue = SlotDefaultValue.EMPTY)
    @Nullable
    List<? extends LoginAuthPlugin> getLoginAuthPlugins();
}
