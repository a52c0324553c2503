package com.ellabook.project.base;

import android.app.Application;
import android.content.Context;

/**
 * The application context for code that has none at hand; the Application sets it first thing.
 */
public final class ApplicationHolder {

    private static Application sApplication;

    private ApplicationHolder() {
    }

    public static void init(Application application) {
        sApplication = application;
    }

    public static Context getContext() {
        return sApplication;
    }
}
