/*
 * Container registered as dingtalk_home_extensions that exposes three home-page slots: toolbar
 * menus, the menus under the plus button's "more", and network-error banner hooks. All three are
 * resolved from one RawConfig. At construction the config is fetched by the same id when
 * ConfigManagerImpl has an instance, and setRawConfig can replace it later.
 */
package com.alibaba.android.dingtalk.openapi.home.extensionpoint;

import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;
import com.alibaba.dingtalk.dingtalkframework.api.plugin.RegisterContainer;
import com.alibaba.dingtalk.dingtalkframework.api.slot.Slot;
import com.alibaba.dingtalk.dingtalkframework.api.slot.SlotDefaultValue;
import com.alibaba.dingtalk.dingtalkframework.impl.config.ConfigManagerImpl;
import com.alibaba.dingtalk.dingtalkframework.impl.config.RawConfigHolder;
import com.alibaba.dingtalk.dingtalkframework.impl.slot.SlotUtils;

import java.util.List;

@RegisterContainer("dingtalk_home_extensions")
public class HomeExtensions implements RawConfigHolder {

    /**
     * Null when ConfigManagerImpl.getImplInstance() returns null; in that case every slot lookup
     * passes null unless setRawConfig has been called first.
     */
    private RawConfig mRawConfig = ConfigManagerImpl.getImplInstance() == null ? null : ConfigManagerImpl.getImplInstance().getRawConfigByConfigId("dingtalk_home_extensions");

    @Override
    public void setRawConfig(RawConfig rawConfig) {
        mRawConfig = rawConfig;
    }

    @Override
    public RawConfig getRawConfig() {
        return mRawConfig;
    }

    @Slot(value = "toolbar_msg_menus", defaultValue = SlotDefaultValue.EMPTY,
          description = "首页顶部工具栏菜单")
    public List getToolbarMsgMenus() {
        // Both menu slots use EpHomeMenu as the element type; only the slot key differs.
        return SlotUtils.getPluginList(mRawConfig, "toolbar_msg_menus", this, "", EpHomeMenu.class);
    }

    @Slot(value = "more_menus", defaultValue = SlotDefaultValue.EMPTY, description =
        "首页顶部加号更多中的菜单")
    public List getMoreMenus() {
        return SlotUtils.getPluginList(mRawConfig, "more_menus", this, "", EpHomeMenu.class);
    }

    @Slot(value = "home_network_err_banner", defaultValue = SlotDefaultValue.EMPTY,
          description = "网络异常提示条的点击扩展点")
    public List getNetworkErrBannerHooks() {
        return SlotUtils.getPluginList(mRawConfig, "home_network_err_banner", this, "",
            EpNetworkErrBanner.class);
    }
}
