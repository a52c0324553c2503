package com.fenrorex.settings.utils;

import android.content.Context;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

/**
 * Operator of the SIM in a slot.
 */
public final class SimUtils {

    private SimUtils() {
    }

    /** The carrier of the SIM in this slot (0 or 1), or "" when there is none. */
    public static String getSimOperatorName(Context context, int slot) {
        try {
            SubscriptionManager sm = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
            SubscriptionInfo info = sm == null ? null : sm.getActiveSubscriptionInfoForSimSlotIndex(slot);
            if (info != null && info.getCarrierName() != null) return info.getCarrierName().toString();
        } catch (SecurityException ignored) {
        }
        if (slot == 0) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm == null ? "" : tm.getSimOperatorName();
        }
        return "";
    }
}
