package com.fenrorex.chat.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Keeps the last known network state in netStatus: 0 none, 1 connected.
 */
public class NetworkBroadcastReceiver extends BroadcastReceiver {
    public static int netStatus = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        netStatus = info != null && info.isConnected() ? 1 : 0;
    }
}
