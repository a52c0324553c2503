package com.ellabook.project.base.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ellabook.project.base.ApplicationHolder;

public final class NetworkUtil {

    private NetworkUtil() {
    }

    public static boolean networkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) ApplicationHolder.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
