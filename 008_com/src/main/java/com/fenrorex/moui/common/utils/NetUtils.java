package com.fenrorex.moui.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.fenrorex.moui.common.R;
import com.fenrorex.moui.common.constant.UrlConstant;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Network state: whether the device has a connection, and whether the backend (UrlConstant.BASE_URL)
 * can be reached.
 */
public final class NetUtils {

    private static final int PING_TIMEOUT_MS = 3000;

    public interface NetUtilsCallBack {
        void netWorkResult(boolean netState);
    }

    private NetUtils() {
    }

    @SuppressWarnings("deprecation")
    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Like isConnected, and tells the user when there is no connection. */
    public static boolean isConnectedAndToast(Context context) {
        boolean connected = isConnected(context);
        if (!connected) UIUtils.showToastSafely(context.getString(R.string.common_module_no_network));
        return connected;
    }

    /** Whether the device has a connection (the application context's view). */
    public static boolean isNetStable() {
        return isConnected(UIUtils.getContext());
    }

    /**
     * Tries to reach the backend's host and port on a worker thread and reports on the main thread.
     */
    public static void ping(final NetUtilsCallBack callBack) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean reached = reach(UrlConstant.BASE_URL);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.netWorkResult(reached);
                    }
                });
            }
        }, "net-ping").start();
    }

    private static boolean reach(String baseUrl) {
        Uri uri = Uri.parse(baseUrl);
        int port = uri.getPort() != -1 ? uri.getPort() : "https".equals(uri.getScheme()) ? 443 : 80;
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(uri.getHost(), port), PING_TIMEOUT_MS);
            return true;
        } catch (IOException | IllegalArgumentException e) {
            return false;
        } finally {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }
}
