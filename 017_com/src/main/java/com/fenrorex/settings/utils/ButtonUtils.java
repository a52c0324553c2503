package com.fenrorex.settings.utils;

/**
 * Tells a second tap on the same button within 1 s apart from a real tap.
 */
public final class ButtonUtils {

    private static final long INTERVAL = 1000;
    private static long lastClickTime;
    private static int lastButtonId = -1;

    private ButtonUtils() {
    }

    public static boolean isFastDoubleClick(int buttonId) {
        long now = System.currentTimeMillis();
        boolean fast = lastButtonId == buttonId && now - lastClickTime < INTERVAL;
        lastClickTime = now;
        lastButtonId = buttonId;
        return fast;
    }
}
