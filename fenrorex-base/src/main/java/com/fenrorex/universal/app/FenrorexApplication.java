package com.fenrorex.universal.app;

import android.app.Application;
import android.content.Context;

/**
 * Base Application of the fenrorex apps: keeps the running Application for code without a Context.
 */
public class FenrorexApplication extends Application {

    private static Application fenrorexContext;

    @Override
    public void onCreate() {
        super.onCreate();
        fenrorexContext = this;
    }

    /** The running Application (set in onCreate). */
    public static Context getFenrorexContext() {
        return fenrorexContext;
    }
}
