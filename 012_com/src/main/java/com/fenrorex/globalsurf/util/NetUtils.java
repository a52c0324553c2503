package com.fenrorex.globalsurf.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fenrorex.globalsurf.R;
import com.fenrorex.universal.utils.NetworkUtils;

/**
 * Connectivity check that tells the user when there is no network (callable from any thread).
 */
public class NetUtils {

    public static boolean isConnectedAndToast(final Context context) {
        boolean connected = NetworkUtils.INSTANCE.hasNetwork(context);
        if (!connected) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    UIUtils.showToast(context, context.getString(R.string.error_network));
                }
            });
        }
        return connected;
    }
}
