package com.fenrorex.travel3.common.utils;

/**
 * The travel device's hardware keys: A and B (push to talk in the two languages of a chat).
 */
public final class Device {

    private static int deviceType;

    private Device() {
    }

    public static Device build() {
        return new Device();
    }

    /** Sets which device model this is (3 for the T3), once at start. */
    public Device init(int type) {
        deviceType = type;
        return this;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public int getKEY_A_CODE() {
        return 141;
    }

    public int getKEY_B_CODE() {
        return 140;
    }
}
