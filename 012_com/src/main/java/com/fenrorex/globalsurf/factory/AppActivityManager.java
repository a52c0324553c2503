package com.fenrorex.globalsurf.factory;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the screens that registered themselves, so a later step can close them by class.
 */
public class AppActivityManager {

    private static final AppActivityManager INSTANCE = new AppActivityManager();
    private final List<Activity> mActivities = new ArrayList<>();

    private AppActivityManager() {
    }

    public static AppActivityManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        if (!mActivities.contains(activity)) mActivities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /** Finishes every registered screen of this class. */
    public synchronized void killActivity(Class<?> clazz) {
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (activity.getClass().equals(clazz)) {
                mActivities.remove(activity);
                activity.finish();
            }
        }
    }
}
