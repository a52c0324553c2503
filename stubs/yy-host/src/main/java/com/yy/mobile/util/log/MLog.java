// Host stand-in: the host's logger, printing to Android's log.
package com.yy.mobile.util.log;

import android.util.Log;

public final class MLog {
    private static String fmt(String format, Object... args) {
        if (format == null) return "";
        if (args == null || args.length == 0) return format;
        try {
            return String.format(format, args);
        } catch (RuntimeException e) {
            return format;
        }
    }

    public static void info(Object tag, String format, Object... args) {
        Log.i(String.valueOf(tag), fmt(format, args));
    }

    public static void debug(Object tag, String format, Object... args) {
        Log.d(String.valueOf(tag), fmt(format, args));
    }

    public static void verbose(Object tag, String format, Object... args) {
        Log.v(String.valueOf(tag), fmt(format, args));
    }

    public static void warn(Object tag, String format, Object... args) {
        Log.w(String.valueOf(tag), fmt(format, args));
    }

    public static void error(Object tag, String format, Object... args) {
        Log.e(String.valueOf(tag), fmt(format, args));
    }

    public static void error(Object tag, String msg, Throwable t, Object... args) {
        Log.e(String.valueOf(tag), fmt(msg, args), t);
    }

    public static void error(Object tag, Throwable t) {
        Log.e(String.valueOf(tag), "", t);
    }

    public static boolean isLogLevelAboveDebug() {
        return false;
    }
}
