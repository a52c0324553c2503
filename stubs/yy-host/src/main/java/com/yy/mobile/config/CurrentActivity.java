// Host stand-in (live-streaming host).
package com.yy.mobile.config;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** The activity in front, as the host's activity managers report it. */
public final class CurrentActivity {
    private static WeakReference<Activity> current = new WeakReference<>(null);

    public static void set(Activity activity) {
        current = new WeakReference<>(activity);
    }

    public static void clear(Activity activity) {
        if (current.get() == activity) current = new WeakReference<>(null);
    }

    public static Activity get() {
        BasicConfig.getInstance().getAppContext();
        return current.get();
    }
}
