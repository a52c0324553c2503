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

    /** The device serial number. */
    @SuppressWarnings("deprecation")
    public static final String SN = Build.SERIAL;

    private Utils() {
    }

    /** The id the backend knows this device by: its serial number. */
    public static String getDeviceId(Context context) {
        return getSN();
    }

    /** True when the top activity of the app's task is the class named className. */
    @SuppressWarnings("deprecation")
    public static boolean isForeground(Context context, String className) {
        if (context == null || className == null) return false;
        android.app.ActivityManager am = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        java.util.List<android.app.ActivityManager.RunningTaskInfo> tasks = am == null ? null : am.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty()) return false;
        android.content.ComponentName top = tasks.get(0).topActivity;
        return top != null && className.equals(top.getClassName());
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

    /**
     * Turns the Wi-Fi hotspot on (with its saved configuration) or off; false when the system
     * refuses.
     */
    @SuppressWarnings("deprecation")
    public static boolean enableAP(Context context, boolean enable) {
        android.net.wifi.WifiManager wm = (android.net.wifi.WifiManager)
                context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wm == null) return false;
        try {
            java.lang.reflect.Method legacy = android.net.wifi.WifiManager.class.getMethod("setWifiApEnabled",
                    android.net.wifi.WifiConfiguration.class, boolean.class);
            return (Boolean) legacy.invoke(wm, null, enable);
        } catch (NoSuchMethodException e) {
            try {
                return enable ? wm.startSoftAp(null) : wm.stopSoftAp();
            } catch (RuntimeException denied) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }
}
