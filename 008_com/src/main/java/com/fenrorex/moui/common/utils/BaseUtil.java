package com.fenrorex.moui.common.utils;

import android.content.Context;

/**
 * Holds the application context for the common module's helpers.
 */
public final class BaseUtil {

    private static Context applicationContext;

    private BaseUtil() {
    }

    public static void setApplicationContext(Context context) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }
}
