package com.fenrorex.universal.utils;

import android.os.Build;

/**
 * Device helpers, used as a singleton (Utils.INSTANCE).
 */
public final class Utils {

    public static final Utils INSTANCE = new Utils();

    private Utils() {
    }

    /**
     * The device serial number, which the backend uses as the device's id.
     */
    @SuppressWarnings("deprecation")
    public String getSN() {
        return Build.SERIAL;
    }
}
