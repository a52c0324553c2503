package com.fenrorex.settings;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrorex.moui.common.applicationServer.CommonApplication;

/**
 * The settings app's start: the common module (CommonApplication.getmApplication is read by many
 * screens) and the router, which opens the home screen /settings/main.
 */
public class SettingsApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        CommonApplication.initApplication(this);
        ARouter.init(this);
    }
}
