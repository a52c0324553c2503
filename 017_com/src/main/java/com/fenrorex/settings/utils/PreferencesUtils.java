/*
 * Wraps one private SharedPreferences file, named by R.string.preference_playback_setting_key,
 * behind a lazily created singleton with typed getters and setters for language, upgrade, hotspot,
 * device-report, UUID and MAC values. Every key is a string resource resolved through the stored
 * context on each call. Each setter opens an editor, puts its values and commits synchronously,
 * and each getter supplies its own default when a key is absent. LanguageUtils and ReportManager
 * reach it through getInstances.
 */
package com.fenrorex.settings.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenrorex.logger.Logger;
import com.fenrorex.settings.R;
import com.fenrorex.universal.entity.push.ReportInfo;
import com.fenrorex.upgrade.UpgradeInfo;

/**
 * SharedPreferences工具
 *
 */
public class PreferencesUtils {
    /**
     * Process-wide instance created by the first getInstances call; it keeps that call's Context
     * for all later key lookups.
     */
    private static PreferencesUtils preferencesUtils;
    private Context context;
    private SharedPreferences preferences;

    /**
     * 获取单例
     *
     * @param context
     * @return
     */
    public static PreferencesUtils getInstances(Context context) {
        // Only the first caller's context is used; later calls get the existing instance back and
        // their context argument is ignored.
        if (preferencesUtils == null) {
            preferencesUtils = new PreferencesUtils(context);
        }
        return preferencesUtils;
    }


    private PreferencesUtils(Context context) {
        this.context = context;
        // MODE_PRIVATE limits the file to this application's user id.
        preferences = context.getSharedPreferences(
                context.getString(R.string.preference_playback_setting_key),
                context.MODE_PRIVATE);
    }


    /**
     * 获取本地语言的偏好
     *
     * @return
     */
    public String getLocalLanguage() {
        // Falls back to the R.string.set_zh string when no language has been saved; LanguageUtils
        // writes the set_* strings under this key.
        return preferences.getString(context.getString(R.string.preference_key_locallanguage), context.getString(R.string.set_zh));
    }

    /**
     * 设置本地语言的偏好
     *
     * @param localLanguage
     */
    public void setLocalLanguage(String localLanguage) {
        Logger.i("localLanguage:" + localLanguage);
        // commit applies the change synchronously before returning; every setter below follows the
        // same edit, put, commit sequence.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(context.getString(R.string.preference_key_locallanguage), localLanguage);
        editor.commit();
    }


    /**
     * 设置可升级标识
     *
     * @param upgradeble
     */
    public void setUpgradeble(boolean upgradeble) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(context.getString(R.string.preference_key_upgradeble), upgradeble);
        editor.commit();
    }

    /**
     * 获取可升级标识，默认false不可升级
     *
     * @return
     */
    public boolean getUpgradeble() {
        return preferences.getBoolean(context.getString(R.string.preference_key_upgradeble), false);
    }

    /**
     * 设置热点SSID
     *
     * @param ssid
     */
    public void setAPSSID(String ssid) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(context.getString(R.string.preference_key_ap_name), ssid);
        editor.commit();
    }


    /**
     * 获取热点SSID,默认空
     *
     * @return
     */
    public String getAPSSID() {
        // Defaults to an empty string when no SSID has been saved; getAPPWD uses the same default
        // for the password.
        return preferences.getString(context.getString(R.string.preference_key_ap_name), "");
    }

    /**
     * 设置热点密码
     *
     * @param pwd
     */
    public void setAPPWD(String pwd) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(context.getString(R.string.preference_key_ap_pwd), pwd);
        editor.commit();
    }

    /**
     * 获取热点密码，默认空
     *
     * @return
     */
    public String getAPPWD() {
        return preferences.getString(context.getString(R.string.preference_key_ap_pwd), "");
    }

    public void setPasspointWifiAp(String wifiData) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(context.getString(R.string.setting_module_preference_key_wifi_data), wifiData);
        editor.commit();
    }

    public String getPasspointWifiAp() {
        // Passpoint data is kept as one string under its own key and is empty when unset.
        return preferences.getString(context.getString(R.string.setting_module_preference_key_wifi_data), "");
    }

    /**
     * 设置热点类型
     *
     * @param type
     */
    public void setAPType(int type) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(context.getString(R.string.preference_key_ap_type), type);
        editor.commit();
    }


    /**
     * 获取热点授权类型
     *
     * @return
     */
    public int getAPType() {
        // Returns -1 when no type has been stored.
        return preferences.getInt(context.getString(R.string.preference_key_ap_type), -1);
    }

    /**
     * 保存本地升级信息
     *
     * @param upgradeInfo
     */
    public void setUpgradeInfo(UpgradeInfo upgradeInfo) {
        // A null info resets the four stored fields rather than being ignored: path and version
        // become empty strings, type becomes -1 and force becomes false. Only path, type, version
        // and force are persisted; other UpgradeInfo fields are not saved.
        if (upgradeInfo != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(context.getString(R.string.preference_key_info_path), upgradeInfo.getPacketPath());
            editor.putInt(context.getString(R.string.preference_key_info_type), upgradeInfo.getPacketType());
            // The version is stored in its String.valueOf form so that getUpgradeInfo can read it
            // back with getString.
            editor.putString(context.getString(R.string.preference_key_info_version), String.valueOf(upgradeInfo.getVersion()));
            editor.putBoolean(context.getString(R.string.preference_key_info_forces), upgradeInfo.getForce());
            editor.commit();
        } else {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(context.getString(R.string.preference_key_info_path), "");
            editor.putInt(context.getString(R.string.preference_key_info_type), -1);
            editor.putString(context.getString(R.string.preference_key_info_version), "");
            editor.putBoolean(context.getString(R.string.preference_key_info_forces), false);
            editor.commit();
        }
    }

    /**
     * 获取本地升级信息
     *
     * @return
     */
    public UpgradeInfo getUpgradeInfo() {
        // Starts from a placeholder UpgradeInfo and overwrites only path, version, packet type and
        // force; the other constructor values stay as given. The packet type defaults to 1 when
        // the key is absent, while a null reset in setUpgradeInfo stores -1, so info never saved
        // reads back with type 1 and info reset reads back with -1.
        UpgradeInfo upgradeInfo = new UpgradeInfo("", "", "", "", false, 0, "");
        upgradeInfo.setPacketPath(preferences.getString(context.getString(R.string.preference_key_info_path), ""));
        upgradeInfo.setVersion(preferences.getString(context.getString(R.string.preference_key_info_version), ""));
        upgradeInfo.setPacketType(preferences.getInt(context.getString(R.string.preference_key_info_type), 1));
        upgradeInfo.setForce(preferences.getBoolean(context.getString(R.string.preference_key_info_forces), false));
        return upgradeInfo;
    }

    /**
     * 设置升级检测标识
     *
     * @param needCheckUpgrade
     */
    public void SetNeedCheckUpgrade(boolean needCheckUpgrade) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(context.getString(R.string.preference_key_checkupgrade), needCheckUpgrade);
        editor.commit();
    }

    /**
     * 获取升级检测标识
     *
     * @return
     */
    public boolean getNeedCheckUpgrade() {
        // Defaults to false, so no check is requested until SetNeedCheckUpgrade(true) has been
        // committed.
        return preferences.getBoolean(context.getString(R.string.preference_key_checkupgrade), false);
    }

    /**
     * 获取uuid
     *
     * @return
     */
    public String getUUID() {
        // Returns an empty string when no UUID has been saved; nothing here generates one.
        return preferences.getString(context.getString(R.string.preference_key_playback_local_uuid), "");
    }


    /**
     * 保存uuid
     *
     * @param uuid
     */
    public void setUUID(String uuid) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(context.getString(R.string.preference_key_playback_local_uuid), uuid);
        editor.commit();
    }

    /**
     * 保存热点密码uuid
     *
     * @param passworduuid
     */
    public void setHotPassWordUUID(String passworduuid) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(context.getString(R.string.preference_key_playback_local_password_uuid), passworduuid);
        editor.commit();
    }

    /**
     * 获取热点密码uuid
     *
     * @return
     */
    public String getHotPassWordUUID() {
        return preferences.getString(context.getString(R.string.preference_key_playback_local_password_uuid), "");
    }

    /**
     * 设置设备数据
     *
     * @param reportInfo
     */
    public void setReportInfo(ReportInfo reportInfo) {
        // The editor is created before the null check, but a null reportInfo commits nothing, so
        // the previously stored device fields remain.
        SharedPreferences.Editor editor = preferences.edit();
        if (reportInfo != null) {
            editor.putString(context.getString(R.string.preference_key_device_bl), reportInfo.getBluetooth());
            editor.putString(context.getString(R.string.preference_key_device_product), reportInfo.getProductModel());
            editor.putString(context.getString(R.string.preference_key_device_uuid), reportInfo.getUuid());
            editor.putString(context.getString(R.string.preference_key_device_imei), reportInfo.getIMEI());
            editor.putString(context.getString(R.string.preference_key_device_imei2), reportInfo.getIMEI2());
            editor.putString(context.getString(R.string.preference_key_device_displayname), reportInfo.getDeviceName());
            editor.putString(context.getString(R.string.preference_key_device_sn), reportInfo.getSerialNumber());
            // The unique identification is the only int field and every other field is a string,
            // matching the defaults that getReportInfo reads back.
            editor.putInt(context.getString(R.string.preference_key_device_uid), reportInfo.getUniqueIdentification());
            editor.putString(context.getString(R.string.preference_key_device_wiremac), reportInfo.getWiredMac());
            editor.putString(context.getString(R.string.preference_key_device_wirelessMac), reportInfo.getWirelessMac());
            editor.commit();
        }
    }

    /**
     * Reads back the fields written by setReportInfo. The unique
     * identification defaults to -1, and every string field defaults to empty.
     */
    public ReportInfo getReportInfo() {
        // A new ReportInfo is built on every call, so each caller gets its own object filled from
        // the stored values.
        ReportInfo reportInfo = new ReportInfo();
        reportInfo.setBluetooth(preferences.getString(context.getString(R.string.preference_key_device_bl), ""));
        reportInfo.setProductModel(preferences.getString(context.getString(R.string.preference_key_device_product), ""));
        reportInfo.setUuid(preferences.getString(context.getString(R.string.preference_key_device_uuid), ""));
        reportInfo.setIMEI(preferences.getString(context.getString(R.string.preference_key_device_imei), ""));
        reportInfo.setIMEI2(preferences.getString(context.getString(R.string.preference_key_device_imei2), ""));
        reportInfo.setDeviceName(preferences.getString(context.getString(R.string.preference_key_device_displayname), ""));
        reportInfo.setSerialNumber(preferences.getString(context.getString(R.string.preference_key_device_sn), ""));
        reportInfo.setUniqueIdentification(preferences.getInt(context.getString(R.string.preference_key_device_uid), -1));
        reportInfo.setWiredMac(preferences.getString(context.getString(R.string.preference_key_device_wiremac), ""));
        reportInfo.setWirelessMac(preferences.getString(context.getString(R.string.preference_key_device_wirelessMac), ""));
        return reportInfo;
    }

    public String getMACAddress() {
        // The MAC address has its own key, separate from the wired and wireless MACs stored with
        // the report info, so setReportInfo does not change it.
        String resulte = preferences.getString(context.getString(R.string.preference_key_device_mac_address), "");
        return resulte;
    }

    public void setMACAddress(String macaddress) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(context.getString(R.string.preference_key_device_mac_address), macaddress);
        editor.commit();
    }
}
