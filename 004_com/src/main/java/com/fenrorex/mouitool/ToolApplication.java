package com.fenrorex.mouitool;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrorex.moui.common.applicationServer.CommonApplication;

/**
 * The tool box's start: the common module (its handler and application are read by the screens)
 * and the router, which opens the home screen /tool/main.
 */
public class ToolApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        CommonApplication.initApplication(this);
        ARouter.init(this);
    }
}
