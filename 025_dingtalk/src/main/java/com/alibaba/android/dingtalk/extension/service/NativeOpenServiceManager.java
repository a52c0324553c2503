/*
 * Deprecated entry point for fetching a service by bundle id and class. getInstance asks
 * PluginManager for the default implementation registered for this class, and subclasses supply
 * getService.
 */
package com.alibaba.android.dingtalk.extension.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.dingtalk.dingtalkframework.api.plugin.PluginManager;
import com.alibaba.dingtalk.dingtalkframework.api.plugin.RegisterPlugin;

/**
 * @deprecated 已废弃
 */
@Deprecated
@RegisterPlugin("exclusive_nativeService_manager")
public abstract class NativeOpenServiceManager {

    /**
     * 获取该实例对象，通过{@link PluginManager}获取默认实现
     */
    @Nullable
    public static NativeOpenServiceManager getInstance() {
        // PluginManager.getInstance() is checked for null before use. If there is no manager,
        // getInstance returns null, so callers must handle a missing instance.
        if (null != PluginManager.getInstance()) {
            return (NativeOpenServiceManager) PluginManager.getInstance().getDefaultImpl(NativeOpenServiceManager.class);
        }
        return null;
    }

    /**
     * 获取biz内的service
     *
     * @param bundleId  biz id
     * @param serviceClass service class
     * @return OpenService
     */
    public abstract OpenService getService(@Nullable String bundleId, @NonNull Class<? extends OpenService> serviceClass);

}
