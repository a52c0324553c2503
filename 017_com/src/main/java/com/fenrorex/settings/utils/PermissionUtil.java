/*
 * Reports whether runtime permissions are granted, and treats every permission as granted below
 * API 23, where isM returns false and no runtime check exists.
 */
package com.fenrorex.settings.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Permission tool
 */
public abstract class PermissionUtil {
    public static boolean hasSelfPermission(Context context, String[] permissions) {
        if (!isM()) {
            return true;
        }
        // Stops at the first permission that is not granted; an empty array returns true.
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasSelfPermission(Context context, String permisson) {
        if (!isM()) {
            return true;
        }
        // Single-permission form of the same check.
        return context.checkSelfPermission(permisson) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isM() {
        return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
