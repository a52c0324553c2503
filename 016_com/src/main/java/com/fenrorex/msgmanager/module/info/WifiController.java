package com.fenrorex.msgmanager.module.info;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device is on Wi-Fi.
 */
public final class WifiController {

    private static WifiController instance;
    private final Context context;

    private WifiController(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized WifiController getInstance(Context context) {
        if (instance == null) instance = new WifiController(context);
        return instance;
    }

    @SuppressWarnings("deprecation")
    public boolean isConnectWifi() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
