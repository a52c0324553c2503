package com.fenrorex.logger;

import android.util.Log;

/**
 * Log facade of the fenrorex apps: a message, formatted with String.format when arguments are
 * given, written to logcat under one tag.
 */
public final class Logger {

    private static final String TAG = "fenrorex";

    private Logger() {
    }

    public static void d(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    public static void i(String message, Object... args) {
        Log.i(TAG, format(message, args));
    }

    public static void w(String message, Object... args) {
        Log.w(TAG, format(message, args));
    }

    public static void e(String message, Object... args) {
        Log.e(TAG, format(message, args));
    }

    private static String format(String message, Object... args) {
        if (message == null) return "null";
        return args == null || args.length == 0 ? message : String.format(message, args);
    }
}
