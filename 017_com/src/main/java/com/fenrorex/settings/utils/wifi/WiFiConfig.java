package com.fenrorex.settings.utils.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Wi-Fi on/off and scanning for the Wi-Fi screen: while scanning is resumed it follows the scan,
 * Wi-Fi state and connection broadcasts and hands the callback the networks found (one per name,
 * the strongest).
 */
public class WiFiConfig {

    /** Told when a scan starts, the networks found, and when the scan is over. */
    public interface Callback {
        void scanBefore();

        void updateAccessPoints(List<AccessPoint> list, boolean forciblyRefresh);

        void scanFinished();
    }

    private final Context context;
    private final WifiManager wifiManager;
    private Callback mCallback;
    private boolean registered;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            String action = intent.getAction();
            if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(action)) {
                updateAccessPoints(false);
                if (mCallback != null) mCallback.scanFinished();
            } else {
                updateAccessPoints(true);
            }
        }
    };

    public WiFiConfig(Context context) {
        this.context = context.getApplicationContext();
        wifiManager = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
    }

    public void setmCallback(Callback callback) {
        mCallback = callback;
    }

    public boolean isWiFiEnabled() {
        return wifiManager.isWifiEnabled();
    }

    public int getWifiState() {
        return wifiManager.getWifiState();
    }

    @SuppressWarnings("deprecation")
    public void enabledWifi() {
        wifiManager.setWifiEnabled(true);
    }

    @SuppressWarnings("deprecation")
    public void disableWifi() {
        wifiManager.setWifiEnabled(false);
    }

    /** Follows the broadcasts again and starts a scan. */
    @SuppressWarnings("deprecation")
    public void resumeScanning() {
        if (!registered) {
            IntentFilter filter = new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
            filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            context.registerReceiver(receiver, filter);
            registered = true;
        }
        if (mCallback != null) mCallback.scanBefore();
        wifiManager.startScan();
    }

    public void pauseScanning() {
        if (registered) {
            context.unregisterReceiver(receiver);
            registered = false;
        }
    }

    public void destroy() {
        pauseScanning();
        mCallback = null;
    }

    /** Hands the callback the networks of the last scan, each with its saved configuration. */
    @SuppressWarnings("deprecation")
    public void updateAccessPoints(boolean forciblyRefresh) {
        List<ScanResult> results = wifiManager.getScanResults();
        Map<String, WifiConfiguration> saved = new HashMap<>();
        try {
            List<WifiConfiguration> configs = wifiManager.getConfiguredNetworks();
            if (configs != null) {
                for (WifiConfiguration config : configs) saved.put(AccessPoint.removeDoubleQuotes(config.SSID), config);
            }
        } catch (SecurityException ignored) {
        }
        Map<String, ScanResult> strongest = new HashMap<>();
        List<String> order = new ArrayList<>();
        if (results != null) {
            for (ScanResult result : results) {
                if (TextUtils.isEmpty(result.SSID)) continue;
                ScanResult old = strongest.get(result.SSID);
                if (old == null) order.add(result.SSID);
                if (old == null || result.level > old.level) strongest.put(result.SSID, result);
            }
        }
        List<AccessPoint> list = new ArrayList<>();
        for (String ssid : order) {
            AccessPoint point = new AccessPoint(strongest.get(ssid), saved.get(ssid));
            point.getInfo();
            list.add(point);
        }
        if (mCallback != null) mCallback.updateAccessPoints(list, forciblyRefresh);
    }

    /** True when the access point is the network Wi-Fi is on now. */
    @SuppressWarnings("deprecation")
    public boolean matches(AccessPoint accessPoint) {
        WifiInfo info = wifiManager.getConnectionInfo();
        return info != null && accessPoint.ssid != null
                && accessPoint.ssid.equals(AccessPoint.removeDoubleQuotes(info.getSSID()))
                && info.getNetworkId() != -1;
    }

    @SuppressWarnings("deprecation")
    public boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return info != null && info.isConnected();
    }
}
