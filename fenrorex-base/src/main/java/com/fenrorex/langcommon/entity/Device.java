package com.fenrorex.langcommon.entity;

/**
 * Key codes of the device's hardware keys as the language apps read them: A and B (the two
 * dialogue sides), intercom (push to talk), study, and the hot (hotspot WPS) key. The codes are
 * those of com.fenrorex.moui.common.utils.Device; the study key has its own.
 */
public final class Device {

    private static final Device DEVICE = new Device();

    private Device() {
    }

    public static Device build() {
        return DEVICE;
    }

    public int getKEY_A_CODE() {
        return 141;
    }

    public int getKEY_B_CODE() {
        return 140;
    }

    public int getKEY_INTERCOM() {
        return 142;
    }

    public int getKEY_STUDY() {
        return 143;
    }

    public int getKEY_HOT() {
        return 139;
    }
}
