package com.fenrorex.moui.common.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The live activities of the MVP base, in the order they were created.
 */
public final class ActivityCollector {

    private static final List<Activity> activities = new ArrayList<>();

    private ActivityCollector() {
    }

    public static synchronized void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * True while an activity of exactly this class is alive.
     */
    public static synchronized boolean isActivityExist(Class<?> clazz) {
        for (Activity activity : activities) {
            if (activity.getClass() == clazz) return true;
        }
        return false;
    }
}
