package com.fenrorex.flow.monitor;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.TrafficStats;

/**
 * Mobile data used since a plan's day slot began, counted from the device's mobile byte counters
 * (TrafficStats, received plus sent). The counters run from boot, so the reading at the slot's
 * first check and the bytes counted so far are kept in preferences; a counter that went back
 * (a reboot) is counted on from zero.
 */
public final class FlowMonitorHelper {

    private static final String PREFS = "flow_monitor";
    private static final String KEY_SLOT = "slot_start";
    private static final String KEY_USED = "slot_used";
    private static final String KEY_LAST = "slot_last";

    private FlowMonitorHelper() {
    }

    /** Bytes of mobile data used from startTime (a slot start) until now; endTime is now. */
    public static synchronized long getMobileFlow(Context context, long startTime, long endTime) {
        long rx = TrafficStats.getMobileRxBytes();
        long tx = TrafficStats.getMobileTxBytes();
        if (rx == TrafficStats.UNSUPPORTED && tx == TrafficStats.UNSUPPORTED) {
            return 0;
        }
        long counter = Math.max(rx, 0) + Math.max(tx, 0);
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        long used = 0;
        long last = counter;
        if (prefs.getLong(KEY_SLOT, -1) == startTime) {
            used = prefs.getLong(KEY_USED, 0);
            last = prefs.getLong(KEY_LAST, counter);
        }
        used += counter >= last ? counter - last : counter;
        prefs.edit().putLong(KEY_SLOT, startTime).putLong(KEY_USED, used).putLong(KEY_LAST, counter).apply();
        return used;
    }
}
