package com.fenrorex.settings.utils.wifi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.fenrorex.logger.Logger;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Wi-Fi connections and the hotspot, through WifiManager (the hotspot through its system calls).
 */
public class WifiController {

    private static WifiController instance;
    private final Context context;
    private final WifiManager wifiManager;
    private int wifiApCount = 8;

    public WifiController(Context context) {
        this.context = context.getApplicationContext();
        wifiManager = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
    }

    public static synchronized WifiController getInstance(Context context) {
        if (instance == null) instance = new WifiController(context);
        return instance;
    }

    @SuppressWarnings("deprecation")
    private NetworkInfo activeNetwork() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    @SuppressWarnings("deprecation")
    public boolean isConnectWifi() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    @SuppressWarnings("deprecation")
    public boolean isMobileConnect() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /** The Wi-Fi IPv4 address as text, or null when there is none. */
    @SuppressWarnings("deprecation")
    public String getIPAddress(Context context) {
        WifiInfo info = wifiManager.getConnectionInfo();
        int ip = info == null ? 0 : info.getIpAddress();
        if (ip == 0) return null;
        return (ip & 0xFF) + "." + (ip >> 8 & 0xFF) + "." + (ip >> 16 & 0xFF) + "." + (ip >> 24 & 0xFF);
    }

    /** A configuration for this network: security 0 open, 1 WEP, 2 PSK, 3 EAP. */
    public static WifiConfiguration createConfig(String ssid, String pwd, int security) {
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + ssid + "\"";
        switch (security) {
            case AccessPoint.SECURITY_WEP:
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                config.wepKeys[0] = "\"" + pwd + "\"";
                config.wepTxKeyIndex = 0;
                break;
            case AccessPoint.SECURITY_PSK:
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
                config.preSharedKey = "\"" + pwd + "\"";
                break;
            case AccessPoint.SECURITY_EAP:
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_EAP);
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.IEEE8021X);
                break;
            default:
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        }
        return config;
    }

    /** Saves the network (a saved one of that name is replaced) and connects to it. */
    public boolean connectWifi(String ssid, String pwd, int security, int pskType) {
        WifiConfiguration old = findConfigured(ssid);
        if (old != null) wifiManager.removeNetwork(old.networkId);
        int id = wifiManager.addNetwork(createConfig(ssid, pwd, security));
        if (id == -1) return false;
        Logger.i("connect wifi " + ssid + " id " + id);
        return wifiManager.enableNetwork(id, true) && wifiManager.reconnect();
    }

    /** As connectWifi, for a network that does not broadcast its name. */
    public boolean connectWifiOther(String ssid, String pwd, int security, int pskType) {
        WifiConfiguration config = createConfig(ssid, pwd, security);
        config.hiddenSSID = true;
        int id = wifiManager.addNetwork(config);
        return id != -1 && wifiManager.enableNetwork(id, true) && wifiManager.reconnect();
    }

    /** Connects to a saved network. */
    public boolean connect(WifiConfiguration configuration) {
        return wifiManager.enableNetwork(configuration.networkId, true) && wifiManager.reconnect();
    }

    public boolean containsConfigured(AccessPoint accessPoint) {
        return getConfigured(accessPoint) != null;
    }

    public WifiConfiguration getConfigured(AccessPoint accessPoint) {
        WifiConfiguration config = findConfigured(accessPoint.ssid);
        return config != null && AccessPoint.getSecurity(config) == accessPoint.security ? config : null;
    }

    @SuppressWarnings("deprecation")
    private WifiConfiguration findConfigured(String ssid) {
        List<WifiConfiguration> configs;
        try {
            configs = wifiManager.getConfiguredNetworks();
        } catch (SecurityException e) {
            return null;
        }
        if (configs == null || ssid == null) return null;
        for (WifiConfiguration config : configs) {
            if (ssid.equals(AccessPoint.removeDoubleQuotes(config.SSID))) return config;
        }
        return null;
    }

    /** Leaves the current network and keeps from joining it again by itself. */
    @SuppressWarnings("deprecation")
    public void disconnect() {
        WifiInfo info = wifiManager.getConnectionInfo();
        if (info != null && info.getNetworkId() != -1) wifiManager.disableNetwork(info.getNetworkId());
        wifiManager.disconnect();
    }

    /** The most devices the hotspot takes. */
    public void setWifiApCount(int count) {
        wifiApCount = count;
    }

    public boolean isWifiApEnabled() {
        try {
            return wifiManager.isWifiApEnabled();
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * Starts the hotspot with this name and password; type 0 open, 2 WPA2 PSK. Wi-Fi is turned off
     * first (the two share the radio).
     */
    @SuppressWarnings("deprecation")
    public boolean setWifiApEnabled(String ssid, String pwd, int type) {
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = ssid;
        if (type == 2) {
            config.allowedKeyManagement.set(4); // WPA2_PSK
            config.preSharedKey = pwd;
        } else {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        }
        if (wifiManager.isWifiEnabled()) wifiManager.setWifiEnabled(false);
        return setAp(config, true);
    }

    public boolean closeWifiAp() {
        return setAp(null, false);
    }

    private boolean setAp(WifiConfiguration config, boolean enable) {
        try {
            Method legacy = WifiManager.class.getMethod("setWifiApEnabled", WifiConfiguration.class, boolean.class);
            return (Boolean) legacy.invoke(wifiManager, config, enable);
        } catch (NoSuchMethodException e) {
            try {
                return enable ? wifiManager.startSoftAp(config) : wifiManager.stopSoftAp();
            } catch (RuntimeException denied) {
                Logger.e("hotspot " + enable + " failed: " + denied);
                return false;
            }
        } catch (Exception e) {
            Logger.e("hotspot " + enable + " failed: " + e);
            return false;
        }
    }
}
