package com.fenrorex.settings.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Mobile data switch and the phone number of the SIM.
 */
public final class NetWorkController {

    private NetWorkController() {
    }

    private static TelephonyManager tm(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    @SuppressWarnings("deprecation")
    public static boolean isMobileEnable(Context context) {
        return tm(context).isDataEnabled();
    }

    /** Turns mobile data on or off (a system permission). */
    @SuppressWarnings("deprecation")
    public static void setMobileEnable(Context context, boolean enable) {
        tm(context).setDataEnabled(enable);
    }

    /** The SIM's phone number, or null when it is unknown or may not be read. */
    @SuppressWarnings("deprecation")
    public static String getPhoneNum(Context context) {
        try {
            return tm(context).getLine1Number();
        } catch (SecurityException e) {
            return null;
        }
    }
}
