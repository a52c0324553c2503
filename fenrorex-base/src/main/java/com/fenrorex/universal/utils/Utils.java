package com.fenrorex.universal.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Locale;

/**
 * Device helpers, used as a singleton (Utils.INSTANCE); the methods are static so that Kotlin
 * callers reach them as Utils.getSN() too.
 */
public final class Utils {

    public static final Utils INSTANCE = new Utils();

    private Utils() {
    }

    /**
     * The device serial number, which the backend uses as the device's id.
     */
    @SuppressWarnings("deprecation")
    public static String getSN() {
        return Build.SERIAL;
    }

    /** The system language as the backend names it (e.g. "zh", "en"). */
    public static String getSystemLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /** This app's version code, or null when the package is unknown. */
    @SuppressWarnings("deprecation")
    public static Integer getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? null : info.versionCode;
    }

    /** This app's version name, or null when the package is unknown. */
    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? null : info.versionName;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
