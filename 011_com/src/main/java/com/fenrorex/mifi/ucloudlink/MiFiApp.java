package com.fenrorex.mifi.ucloudlink;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

/** The start: the shortest application the bridge's callers imply (router, cloud-SIM manager). */
public class MiFiApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ARouter.init(this);
        MiFiManager.Companion.build(this);
    }
}
