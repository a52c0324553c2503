/*
 * Supplies the settings page's plugin menu lists. It keeps a raw config, looked up under the id
 * "setting" when the instance is built, and answers each slot by asking SlotUtils for the
 * EpSettingMenu plugins listed under that slot's key. setRawConfig can replace that config at any
 * time, and both list getters read whatever config is current at the moment they are called, so
 * replacing it changes what the next call returns.
 */
package com.alibaba.android.dingtalk.openapi.settings.extensionpoint;

import com.alibaba.android.dingtalk.openapi.user.extensionpoint.EpSettingMenu;
import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;
import com.alibaba.dingtalk.dingtalkframework.api.plugin.RegisterContainer;
import com.alibaba.dingtalk.dingtalkframework.api.slot.Slot;
import com.alibaba.dingtalk.dingtalkframework.api.slot.SlotDefaultValue;
import com.alibaba.dingtalk.dingtalkframework.impl.config.ConfigManagerImpl;
import com.alibaba.dingtalk.dingtalkframework.impl.config.RawConfigHolder;
import com.alibaba.dingtalk.dingtalkframework.impl.slot.SlotUtils;

import java.util.List;

/**
 * 我-设置页面
 */
@RegisterContainer("setting")
public class SettingsExtensions implements RawConfigHolder {

	/**
	 * Stays null when no config manager instance exists at construction time; the getters then
	 * hand that null on to SlotUtils.
	 */
	private RawConfig mRawConfig = ConfigManagerImpl.getImplInstance() == null ? null : ConfigManagerImpl
			.getImplInstance().getRawConfigByConfigId("setting");

	public static SettingsExtensions create() {
		return new SettingsExtensions();
	}

	@Override
	public void setRawConfig(RawConfig rawConfig) {
		this.mRawConfig = rawConfig;
	}

	@Override
	public RawConfig getRawConfig() {
		return this.mRawConfig;
	}

	@Slot(value = "customerSettingList", defaultValue = SlotDefaultValue.EMPTY, description = "")
	public List getCommonSettingsItems() {
		return SlotUtils.getPluginList(this.mRawConfig, "customerSettingList", this, "", EpSettingMenu.class);
	}

	// 新消息提醒设置
	@Slot(value = "notification_settings_items", defaultValue = SlotDefaultValue.EMPTY, description = "")
	public List getNewMsgSettingItems() {
		return SlotUtils.getPluginList(this.mRawConfig, "notification_settings_items", this, "", EpSettingMenu.class);
	}
}
