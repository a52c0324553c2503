// Host stand-in (live-streaming host).
package com.yy.mobile.config;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.io.File;

/** The host's global settings: application context, root folder, debug flag. */
public class BasicConfig {
    private static final BasicConfig INSTANCE = new BasicConfig();
    private Context appContext;
    private boolean debuggable = true;

    public static BasicConfig getInstance() {
        return INSTANCE;
    }

    public synchronized Context getAppContext() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app != null && app != appContext) setAppContext((Context) app);
        } catch (Exception ignored) {
        }
        return appContext;
    }

    public synchronized void setAppContext(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (app == appContext) return;
        appContext = app;
        if (appContext instanceof Application) {
            ((Application) appContext).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                public void onActivityCreated(Activity a, Bundle b) { CurrentActivity.set(a); }
                public void onActivityStarted(Activity a) { }
                public void onActivityResumed(Activity a) { CurrentActivity.set(a); }
                public void onActivityPaused(Activity a) { }
                public void onActivityStopped(Activity a) { }
                public void onActivitySaveInstanceState(Activity a, Bundle b) { }
                public void onActivityDestroyed(Activity a) { CurrentActivity.clear(a); }
            });
        }
    }

    public File getRootDir() {
        File dir = new File(getAppContext().getFilesDir(), "yymobile");
        dir.mkdirs();
        return dir;
    }

    public boolean isDebuggable() {
        return debuggable;
    }

    public void setDebuggable(boolean debuggable) {
        this.debuggable = debuggable;
    }
}
