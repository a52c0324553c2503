package com.fenrorex.settings.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.List;

/**
 * Versions and identity of the device.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /** This app's version name ("" when unknown). */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The firmware (system build) version. */
    public static String getFWVersionName(Context context) {
        return Build.DISPLAY;
    }

    public static String getIMEI(Context context) {
        return imei(context, 0);
    }

    public static String getIMEI2(Context context) {
        return imei(context, 1);
    }

    private static String imei(Context context, int slot) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            return tm == null ? "" : tm.getImei(slot);
        } catch (SecurityException e) {
            return "";
        }
    }

    /** True when the activity of this class is on top of the running task. */
    @SuppressWarnings("deprecation")
    public static boolean isForeground(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty()) return false;
        ComponentName top = tasks.get(0).topActivity;
        return top != null && className.equals(top.getClassName());
    }
}
