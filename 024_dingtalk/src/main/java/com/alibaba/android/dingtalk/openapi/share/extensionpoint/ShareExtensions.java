/*
 * Container registered as "share_extensions" that resolves share entry and share interceptor
 * plugins from one RawConfig. The constructor fetches that config by the same id from
 * ConfigManagerImpl, and setRawConfig can replace it later. Both slot getters read whichever
 * config is current at call time and pass it to SlotUtils.
 */
package com.alibaba.android.dingtalk.openapi.share.extensionpoint;

import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;
import com.alibaba.dingtalk.dingtalkframework.api.plugin.RegisterContainer;
import com.alibaba.dingtalk.dingtalkframework.api.slot.Slot;
import com.alibaba.dingtalk.dingtalkframework.api.slot.SlotDefaultValue;
import com.alibaba.dingtalk.dingtalkframework.impl.config.ConfigManagerImpl;
import com.alibaba.dingtalk.dingtalkframework.impl.config.RawConfigHolder;
import com.alibaba.dingtalk.dingtalkframework.impl.slot.SlotUtils;

import java.util.List;

@RegisterContainer("share_extensions")
public class ShareExtensions implements RawConfigHolder {

    private RawConfig mRawConfig;

    public ShareExtensions() {
        RawConfig rawConfig = null;
        // If ConfigManagerImpl has no instance yet, the config stays null instead of the
        // constructor throwing; the getters then hand null to SlotUtils until setRawConfig
        // supplies a config.
        if (ConfigManagerImpl.getImplInstance() != null) {
            rawConfig = ConfigManagerImpl.getImplInstance().getRawConfigByConfigId(
                    "share_extensions");
        }
        mRawConfig = rawConfig;
    }

    @Override
    public void setRawConfig(RawConfig rawConfig) {
        mRawConfig = rawConfig;
    }

    @Override
    public RawConfig getRawConfig() {
        return mRawConfig;
    }

    @Slot(value = "share_entry_config",
            defaultValue = SlotDefaultValue.EMPTY,
            description = "")
    public List<? extends EpShareEntry> getShareEntryConfig() {
        return SlotUtils.getPluginList(mRawConfig, "share_entry_config", this, "",
                EpShareEntry.class);
    }

    @Slot(value = "share_interceptor",
            defaultValue = SlotDefaultValue.EMPTY,
            description = "")
    public List<? extends EpShareInterceptor> getShareInterceptor() {
        // The slot strings passed here must stay equal to the @Slot values above each getter, or
        // the lookup uses a different key than the one declared.
        return SlotUtils.getPluginList(mRawConfig, "share_interceptor", this, "",
                EpShareInterceptor.class);
    }
}
