package com.fenrorex.travel3.common.utils;

import android.app.Application;

/**
 * Resources of the current skin (the application's own); used as a singleton (INSTANCE).
 */
public final class SkinManagerUtil {

    public static final SkinManagerUtil INSTANCE = new SkinManagerUtil();

    private static Application application;

    private SkinManagerUtil() {
    }

    public static void init(Application app) {
        application = app;
    }

    private Application app() {
        if (application == null) {
            try {
                application = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no application", e);
            }
        }
        return application;
    }

    public String getString(int resId) {
        return app().getString(resId);
    }

    @SuppressWarnings("deprecation")
    public int getColor(int resId) {
        return app().getResources().getColor(resId);
    }
}
