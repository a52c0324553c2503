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

    private static int deviceType;

    /** Sets which device model this is (0, 3 ...), once at start. */
    public Device init(int type) {
        deviceType = type;
        return this;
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

    /**
     * The product line: 0 pro, 1 travel, 2 travel police; read from the system property
     * ro.fenrorex.device_type, 1 when it is not set.
     */
    public int getDeviceType() {
        try {
            Class<?> sp = Class.forName("android.os.SystemProperties");
            Object v = sp.getMethod("getInt", String.class, int.class).invoke(null, "ro.fenrorex.device_type", 1);
            return (Integer) v;
        } catch (Exception e) {
            return 1;
        }
    }
}
