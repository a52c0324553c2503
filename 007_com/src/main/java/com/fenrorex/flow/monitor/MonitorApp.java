package com.fenrorex.flow.monitor;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

/** The start: the shortest application the monitor's callers imply (the router finds the provider). */
public class MonitorApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ARouter.init(this);
    }
}
