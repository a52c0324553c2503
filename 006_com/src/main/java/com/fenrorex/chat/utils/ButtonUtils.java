/*
 * Reports whether a click repeats the same button id within a time window, using static last-click
 * state that all callers share.
 */
package com.fenrorex.chat.utils;

import android.os.SystemClock;

/**
 * 快速点击判断
 * 处理双击
 */

public class ButtonUtils {

    private static final long DIFF = 500;
    private static long lastClickTime = 0;
    private static int lastButtonId = 0;

    /**
     * @param buttonId
     * @return 双击就都是true
     */

    public static boolean isFastDoubleClick(int buttonId) {
        return isFastDoubleClick(buttonId, DIFF);
    }

    public static boolean isFastDoubleClick(int buttonId, long diff) {

        long time = SystemClock.uptimeMillis();
        long timeDiff = time - lastClickTime;
        // A true result leaves the stored click unchanged, so the window runs from the last
        // accepted click: with 500 ms, same-id clicks at 0, 300 and 600 ms give false, true,
        // false.
        if (lastButtonId == buttonId && lastClickTime > 0 && timeDiff < diff) {
            return true;
        }
        lastClickTime = time;
        lastButtonId = buttonId;
        return false;
    }
}
