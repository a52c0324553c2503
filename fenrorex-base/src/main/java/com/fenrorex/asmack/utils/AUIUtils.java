package com.fenrorex.asmack.utils;

import android.content.Context;

/**
 * Keeps the application context for the push library.
 */
public final class AUIUtils {

    private static Context context;

    private AUIUtils() {
    }

    public static void setContext(Context ctx) {
        context = ctx;
    }
}
