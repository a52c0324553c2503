package com.fenrorex.moui.common.utils;

/**
 * Key codes of the device's hardware keys: A and B (dialogue translation), intercom (push to talk)
 * and the hotspot/WPS key.
 */
public final class Device {

    private final int keyACode = 141;
    private final int keyBCode = 140;
    private final int keyIntercom = 142;
    private final int keyHotWps = 139;

    private Device() {
    }

    public static Device build() {
        return new Device();
    }

    public int getKEY_A_CODE() {
        return keyACode;
    }

    public int getKEY_B_CODE() {
        return keyBCode;
    }

    public int getKEY_INTERCOM() {
        return keyIntercom;
    }

    public int getKEY_HOT_WPS() {
        return keyHotWps;
    }
}
