package com.fenrorex.moui.common.utils;

import android.content.Context;

/**
 * UI helpers of the common module.
 */
public final class UIUtils {

    private UIUtils() {
    }

    /** The application context that CommonApplication.initApplication stored. */
    public static Context getContext() {
        return BaseUtil.getApplicationContext();
    }
}
