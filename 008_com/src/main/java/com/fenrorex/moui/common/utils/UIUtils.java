package com.fenrorex.moui.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * UI helpers of the common module.
 */
public final class UIUtils {

    private UIUtils() {
    }

    /** The application context that CommonApplication.initApplication stored. */
    public static Context getContext() {
        return BaseUtil.getApplicationContext();
    }

    public static String getString(int resId) {
        return getContext().getString(resId);
    }

    /** Shows a short toast; to be called on the main thread. */
    public static void showToast(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    /** Shows a short toast from any thread. */
    public static void showToastSafely(final String text) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showToast(text);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showToast(text);
                }
            });
        }
    }
}
