package com.fenrorex.universal.common;

/**
 * Paths shared by the apps.
 */
public final class Constant {

    /** The apps' cache folder on the shared storage, wiped with the app data. */
    public static final String PATH_CACHE = "/sdcard/fenrorex/cache";

    private Constant() {
    }
}
