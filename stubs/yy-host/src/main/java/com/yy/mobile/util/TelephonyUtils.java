// Host stand-in (live-streaming host): device identity; without the phone permission the Android id stands in for the IMEI.
package com.yy.mobile.util;

import android.content.Context;
import android.provider.Settings;

public final class TelephonyUtils {
    public static String getImei(Context context) {
        if (context == null) return "";
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
