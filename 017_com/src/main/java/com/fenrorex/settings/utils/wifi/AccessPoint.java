package com.fenrorex.settings.utils.wifi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.fenrorex.moui.common.applicationServer.CommonApplication;

/**
 * One Wi-Fi network of the lists: from a scan result (and its saved configuration, if any), or the
 * "add network" row (defaultFlag). security: 0 open, 1 WEP, 2 PSK, 3 EAP; pskType: 0 unknown,
 * 1 WPA, 2 WPA2, 3 both; state: 0 idle, 2 connected, 3 connecting; networkId -1 when not saved.
 */
public class AccessPoint {

    public static final int SECURITY_NONE = 0;
    public static final int SECURITY_WEP = 1;
    public static final int SECURITY_PSK = 2;
    public static final int SECURITY_EAP = 3;

    public String ssid;
    public int security;
    public int pskType;
    public int networkId = -1;
    public int state;

    private boolean defaultFlag;
    private ScanResult mScanResult;
    private int mRssi = Integer.MAX_VALUE;
    private WifiInfo mInfo;
    private NetworkInfo mNetworkInfo;

    /** The "add network" row when defaultFlag is true. */
    public AccessPoint(boolean defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public AccessPoint(ScanResult result, WifiConfiguration config) {
        mScanResult = result;
        ssid = result.SSID;
        security = getSecurity(result);
        pskType = getPskType(result);
        mRssi = result.level;
        if (config != null) networkId = config.networkId;
    }

    public boolean isDefaultFlag() {
        return defaultFlag;
    }

    public ScanResult getmScanResult() {
        return mScanResult;
    }

    public int getmRssi() {
        return mRssi == Integer.MAX_VALUE ? 0 : mRssi;
    }

    public NetworkInfo getmNetworkInfo() {
        return mNetworkInfo;
    }

    /** Reads the current connection again: the WifiInfo, and the network state when it is this network. */
    @SuppressWarnings("deprecation")
    public WifiInfo getInfo() {
        Context context = CommonApplication.getmApplication();
        if (context == null) return mInfo;
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wm.getConnectionInfo();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (info != null && ssid != null && ssid.equals(removeDoubleQuotes(info.getSSID()))) {
            update(info, network);
        } else {
            update(info, null);
        }
        return mInfo;
    }

    public void update(WifiInfo info, NetworkInfo networkInfo) {
        mInfo = info;
        mNetworkInfo = networkInfo;
    }

    /** True when the current connection is to this network. */
    public boolean matches() {
        return mInfo != null && ssid != null && ssid.equals(removeDoubleQuotes(mInfo.getSSID()));
    }

    /** The state of this network's connection, or null when it is not the current one. */
    public NetworkInfo.DetailedState getDetailedState() {
        return mNetworkInfo == null ? null : mNetworkInfo.getDetailedState();
    }

    public static String removeDoubleQuotes(String string) {
        if (string == null) return null;
        int length = string.length();
        if (length > 1 && string.charAt(0) == '"' && string.charAt(length - 1) == '"') {
            return string.substring(1, length - 1);
        }
        return string;
    }

    public static int getSecurity(ScanResult result) {
        String caps = result.capabilities == null ? "" : result.capabilities;
        if (caps.contains("WEP")) return SECURITY_WEP;
        if (caps.contains("PSK")) return SECURITY_PSK;
        if (caps.contains("EAP")) return SECURITY_EAP;
        return SECURITY_NONE;
    }

    public static int getSecurity(WifiConfiguration config) {
        if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK)) return SECURITY_PSK;
        if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_EAP)
                || config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.IEEE8021X)) return SECURITY_EAP;
        return config.wepKeys[0] != null ? SECURITY_WEP : SECURITY_NONE;
    }

    public static int getPskType(ScanResult result) {
        if (result == null || result.capabilities == null) return 0;
        boolean wpa = result.capabilities.contains("WPA-PSK");
        boolean wpa2 = result.capabilities.contains("WPA2-PSK") || result.capabilities.contains("RSN-PSK");
        if (wpa && wpa2) return 3;
        if (wpa2) return 2;
        if (wpa) return 1;
        return 0;
    }
}
