package com.fenrorex.globalsurf;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrorex.globalsurf.app.GlobalsurfModuleServer;
import com.fenrorex.moui.common.applicationServer.CommonApplication;
import com.fenrorex.universal.app.DeviceInfo;
import com.fenrorex.universal.app.Framework;

/**
 * The start: the shortest application the module's callers imply (router, common module, module init),
 * and the push channel at the system property callcenter.push.url (default http://127.0.0.1:8090),
 * over which the call centre's account (/callcenter/account, reached for balance pay) answers.
 */
public class GlobalsurfApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ARouter.init(this);
        CommonApplication.initApplication(this);
        Framework.initFramework(this, new DeviceInfo()
                .setPushUrl(System.getProperty("callcenter.push.url", "http://127.0.0.1:8090"))
                .setPushAccount("callcenter-device"));
        GlobalsurfModuleServer.init(this);
    }
}
