/*
 * A container registered as login_extensions that lists the login node plugins from its config.
 * The constructor reads the config with id login_extensions when a config manager exists, and
 * setRawConfig can swap it later. getLoginNodes passes that config, the login_nodes key and this
 * container to SlotUtils, with EpLoginNode as the plugin type, and returns a raw List.
 */
package com.alibaba.android.dingtalk.openapi.login.extensionpoint;

import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;
import com.alibaba.dingtalk.dingtalkframework.api.plugin.RegisterContainer;
import com.alibaba.dingtalk.dingtalkframework.api.slot.Slot;
import com.alibaba.dingtalk.dingtalkframework.api.slot.SlotDefaultValue;
import com.alibaba.dingtalk.dingtalkframework.impl.config.ConfigManagerImpl;
import com.alibaba.dingtalk.dingtalkframework.impl.config.RawConfigHolder;
import com.alibaba.dingtalk.dingtalkframework.impl.slot.SlotUtils;

import java.util.List;

@RegisterContainer("login_extensions")
public class LoginExtensions implements RawConfigHolder {
    /**
     * This is null when no config manager existed at construction. Unlike LightappExtensions there
     * is no shared instance, so each new object reads the config on its own.
     */
    private RawConfig mRawConfig;
    public LoginExtensions() {
        mRawConfig = ConfigManagerImpl.getImplInstance() == null ? null : ConfigManagerImpl.getImplInstance().getRawConfigByConfigId("login_extensions");
    }

    @Override
    public void setRawConfig(RawConfig rawConfig) {
        this.mRawConfig = rawConfig;
    }

    @Override
    public RawConfig getRawConfig() {
        return mRawConfig;
    }

    @Slot(value = "login_nodes", defaultValue = SlotDefaultValue.EMPTY, description = "")
    public List getLoginNodes() {
        return SlotUtils.getPluginList(mRawConfig, "login_nodes", this, "", EpLoginNode.class);
    }
}
