/*
 * A container registered as lightapp_extensions that hands out the light-app plugins defined in
 * its config. A single instance is built when the class loads, and it reads the config with id
 * lightapp_extensions if a config manager exists. setRawConfig can replace that config later. Each
 * getter passes the current mRawConfig, its own slot key and this container to SlotUtils.
 * SlotUtils returns either a raw list of plugins or one plugin, which the getter casts to its
 * extension type.
 */
package com.alibaba.android.dingtalk.openapi.lightapp.extensionpoint;

import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;
import com.alibaba.dingtalk.dingtalkframework.api.plugin.RegisterContainer;
import com.alibaba.dingtalk.dingtalkframework.api.slot.Slot;
import com.alibaba.dingtalk.dingtalkframework.api.slot.SlotDefaultValue;
import com.alibaba.dingtalk.dingtalkframework.impl.config.ConfigManagerImpl;
import com.alibaba.dingtalk.dingtalkframework.impl.config.RawConfigHolder;
import com.alibaba.dingtalk.dingtalkframework.impl.slot.SlotUtils;

import java.util.List;

@RegisterContainer("lightapp_extensions")
public class LightappExtensions implements RawConfigHolder {
    /**
     * This is assigned in the static initializer, so getInstance never returns null. The
     * constructor is still public, so other instances with their own config can exist.
     */
    private static LightappExtensions instance;
    private RawConfig mRawConfig;
    static {
        instance = new LightappExtensions();
    }

    public LightappExtensions() {
        // If ConfigManagerImpl has no instance yet, mRawConfig stays null until setRawConfig
        // supplies one.
        mRawConfig = ConfigManagerImpl.getImplInstance() == null ? null : ConfigManagerImpl.getImplInstance().getRawConfigByConfigId("lightapp_extensions");
    }

    public static LightappExtensions getInstance() {
        return instance;
    }

    @Override
    public void setRawConfig(RawConfig rawConfig) {
        this.mRawConfig = rawConfig;
    }

    @Override
    public RawConfig getRawConfig() {
        return mRawConfig;
    }

    @Slot(value = "lightapp_core_initializer", defaultValue = SlotDefaultValue.EMPTY, description = "")
    public List getCoreInitializer() {
        // The result is a raw List, so callers must cast its elements, which are requested as
        // EpCoreInitializer.
        return SlotUtils.getPluginList(mRawConfig, "lightapp_core_initializer", this, "", EpCoreInitializer.class);
    }

    @Slot(value = "access_urls", defaultValue = SlotDefaultValue.EMPTY, description = "")
    public List getAccessUrlExtensions() {
        return SlotUtils.getPluginList(mRawConfig, "access_urls", this, "", EpAccessUrl.class);
    }

    @Slot(value = "domain_storage", defaultValue = SlotDefaultValue.EMPTY, description = "")
    public EpDomainStorage getDomainStorageExtension() {
        // Unlike the other single-plugin slots, this lookup passes domain_storage_config, the id
        // that EpDomainStorage is registered under, as the fourth argument.
        return (EpDomainStorage) SlotUtils.getPlugin(mRawConfig, "domain_storage", this, "domain_storage_config", EpDomainStorage.class, false);
    }

    @Slot(value = "web_toolbar", defaultValue = SlotDefaultValue.EMPTY, description = "")
    public EpWebToolbar getWebToolbarExtension() {
        // The result is cast directly, so whatever SlotUtils returns for this slot must be an
        // EpWebToolbar, or the cast throws a ClassCastException.
        return (EpWebToolbar) SlotUtils.getPlugin(mRawConfig, "web_toolbar", this, "", EpWebToolbar.class, false);
    }

    @Slot(value = "lightapp_client", defaultValue = SlotDefaultValue.EMPTY, description = "")
    public EpLightappClient getLightappClientExtension() {
        return (EpLightappClient) SlotUtils.getPlugin(mRawConfig, "lightapp_client", this, "", EpLightappClient.class, false);
    }

    @Slot(value = "web_page_lifecycle", defaultValue = SlotDefaultValue.EMPTY, description = "")
    public EpWebPageLifecycle getWebPageLifecyclePlugin() {
        return (EpWebPageLifecycle) SlotUtils.getPlugin(mRawConfig, "web_page_lifecycle", this, "", EpWebPageLifecycle.class, false);
    }

    @Slot(value = "http_request_proxy", defaultValue = SlotDefaultValue.EMPTY, description = "")
    public EpHttpRequest getHttpRequestProxy() {
        // The returned proxy needs setClient to be called before its cookie methods can be used.
        return (EpHttpRequest) SlotUtils.getPlugin(mRawConfig, "http_request_proxy", this, "", EpHttpRequest.class, false);
    }

    @Slot(value = "webview_file_delegate", defaultValue = SlotDefaultValue.EMPTY, description = "")
    public EpFileDelegate getFileDelegate() {
        return (EpFileDelegate) SlotUtils.getPlugin(mRawConfig, "webview_file_delegate", this, "", EpFileDelegate.class, false);
    }
}
