package com.fenrorex.settings.utils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.StatFs;

import com.fenrorex.settings.Constants;

import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Small helpers of the settings screens.
 */
public final class MyUtils {

    private static final Pattern SPECIAL = Pattern.compile("[^A-Za-z0-9_\\-]");

    private MyUtils() {
    }

    /** The class-based netmask of an IPv4 address (A, B or C), for networks that report none. */
    public static String getMask(String ip) {
        int first;
        try {
            first = Integer.parseInt(ip.substring(0, ip.indexOf('.')));
        } catch (RuntimeException e) {
            return "0.0.0.0";
        }
        if (first >= 1 && first <= 126) return "255.0.0.0";
        if (first >= 128 && first <= 191) return "255.255.0.0";
        if (first >= 192 && first <= 223) return "255.255.255.0";
        return "0.0.0.0";
    }

    /** True when the text holds anything but letters, digits, '_' and '-'. */
    public static boolean isSpecialChar(String text) {
        return SPECIAL.matcher(text).find();
    }

    /** Now as "yyyy/MM/dd HH:mm:ss" (with seconds) or "yyyy/MM/dd HH:mm". */
    public static String getCurrTime(boolean withSeconds) {
        return new SimpleDateFormat(withSeconds ? "yyyy/MM/dd HH:mm:ss" : "yyyy/MM/dd HH:mm", Locale.US).format(new Date());
    }

    public static String getDateFromLong(long millis) {
        return new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US).format(new Date(millis));
    }

    /** The Wi-Fi interface's MAC address, or "02:00:00:00:00:00" when it cannot be read. */
    public static String getMacAddress() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!"wlan0".equalsIgnoreCase(nif.getName())) continue;
                byte[] mac = nif.getHardwareAddress();
                if (mac == null) break;
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) sb.append(String.format("%02X:", b));
                if (sb.length() > 0) sb.setLength(sb.length() - 1);
                return sb.toString();
            }
        } catch (Exception ignored) {
        }
        return "02:00:00:00:00:00";
    }

    /** True when the battery holds at least Constants.Min_Batter percent or is charging. */
    public static boolean checkBatter(Context context) {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) return false;
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
        boolean charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
        return charging || (scale > 0 && level * 100 / scale >= Constants.Min_Batter);
    }

    /** True when the data partition has room for a package of this size (with 10 MB to spare). */
    public static boolean hasUpgradeCap(long size) {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return stat.getAvailableBytes() > size + 10L * 1024 * 1024;
    }
}
