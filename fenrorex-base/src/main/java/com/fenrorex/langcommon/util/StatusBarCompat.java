package com.fenrorex.langcommon.util;

import android.app.Activity;
import android.os.Build;

/**
 * Colours the status bar of a screen (from Lollipop on).
 */
public final class StatusBarCompat {

    private StatusBarCompat() {
    }

    public static void compat(Activity activity, int statusColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(statusColor);
        }
    }
}
