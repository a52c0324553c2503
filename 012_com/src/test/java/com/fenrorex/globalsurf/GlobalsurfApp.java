package com.fenrorex.globalsurf;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrorex.globalsurf.app.GlobalsurfModuleServer;
import com.fenrorex.moui.common.applicationServer.CommonApplication;

/** The start: the shortest application the module's callers imply (router, common module, module init). */
public class GlobalsurfApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ARouter.init(this);
        CommonApplication.initApplication(this);
        GlobalsurfModuleServer.init(this);
    }
}
