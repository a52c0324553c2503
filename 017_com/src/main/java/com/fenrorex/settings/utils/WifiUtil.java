package com.fenrorex.settings.utils;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import com.fenrorex.moui.common.applicationServer.CommonApplication;
import com.fenrorex.settings.utils.wifi.AccessPoint;
import com.fenrorex.settings.utils.wifi.WifiController;

/**
 * Joins a network typed in by hand.
 */
public final class WifiUtil {

    private WifiUtil() {
    }

    /**
     * The configuration for the add-network screen's choice: security 0 open, 1 WEP, 2 PSK, 3 EAP.
     */
    public static WifiConfiguration createWifiConfig(Context context, String ssid, String pwd, int security) {
        return WifiController.createConfig(ssid, pwd, security);
    }

    /** Saves the network and connects to it; runs onSuccess or onFailure (on this thread). */
    public static void confirmToJoin(WifiConfiguration config, Runnable onSuccess, Runnable onFailure) {
        WifiManager wm = (WifiManager) CommonApplication.getmApplication().getSystemService(Context.WIFI_SERVICE);
        int id = wm.addNetwork(config);
        if (id != -1 && wm.enableNetwork(id, true)) {
            wm.reconnect();
            onSuccess.run();
        } else {
            onFailure.run();
        }
    }
}
