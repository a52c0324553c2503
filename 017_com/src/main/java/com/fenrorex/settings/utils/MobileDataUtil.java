package com.fenrorex.settings.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * Data roaming of a SIM subscription, kept in Settings.Global as "data_roaming" + subId (the
 * global "data_roaming" follows the last change).
 */
public final class MobileDataUtil {

    private MobileDataUtil() {
    }

    public static boolean isMobileDataRoamEnable(Context context, int subId) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.DATA_ROAMING + subId, 0) == 1;
    }

    public static void setMobileDataRoamEnable(Context context, int subId, boolean enable) {
        Settings.Global.putInt(context.getContentResolver(), Settings.Global.DATA_ROAMING + subId, enable ? 1 : 0);
        Settings.Global.putInt(context.getContentResolver(), Settings.Global.DATA_ROAMING, enable ? 1 : 0);
    }
}
