package com.fenrorex.universal.utils;

import android.content.Context;
import android.content.Intent;

/**
 * Starts WPS on the hotspot (the HOT key); used as a singleton (INSTANCE).
 */
public final class WPSUtils {

    public static final String ACTION_START_WPS = "com.fenrorex.action.HOTSPOT_WPS_START";
    public static final String EXTRA_START = "start";
    public static final WPSUtils INSTANCE = new WPSUtils();

    private WPSUtils() {
    }

    /** Asks the system's hotspot service to accept a WPS push-button connection. */
    public void startHotspotWPS(Context context) {
        context.sendBroadcast(new Intent(ACTION_START_WPS));
    }

    /** The same, saying whether to start (true) or stop (false) accepting a WPS connection. */
    public void startHotspotWPS(Context context, boolean start) {
        context.sendBroadcast(new Intent(ACTION_START_WPS).putExtra(EXTRA_START, start));
    }
}
