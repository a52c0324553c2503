// Host stand-in (live-streaming host).
package com.yy.mobile.ui.gift;

import android.app.Activity;

/** The gift panel's controller, one per live screen. */
public class GiftUIClientController {
    private static GiftUIClientController instance;
    private final Activity activity;

    private GiftUIClientController(Activity activity) {
        this.activity = activity;
    }

    public static synchronized GiftUIClientController instance(Activity activity) {
        if (instance == null || instance.activity != activity) instance = new GiftUIClientController(activity);
        return instance;
    }

    public static synchronized boolean hasInstance() {
        return instance != null;
    }

    public static synchronized GiftUIClientController getInstance() {
        return instance;
    }

    public synchronized void destory() {
        if (instance == this) instance = null;
    }
}
