package com.fenrorex.callcenterui;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrorex.callcenterui.application.CallCenterApplicationServer;
import com.fenrorex.moui.common.applicationServer.CommonApplication;
import com.fenrorex.universal.app.DeviceInfo;
import com.fenrorex.universal.app.Framework;

/**
 * The start: the shortest application the module's callers imply (router, common module, push
 * channel, call-centre init). The push server's address comes from the system property
 * callcenter.push.url (default http://127.0.0.1:8090).
 */
public class CallCenterApp extends Application {

    public static final String PUSH_URL = "callcenter.push.url";

    @Override
    public void onCreate() {
        super.onCreate();
        ARouter.init(this);
        CommonApplication.initApplication(this);
        Framework.initFramework(this, new DeviceInfo()
                .setPushUrl(System.getProperty(PUSH_URL, "http://127.0.0.1:8090"))
                .setPushAccount("callcenter-device"));
        CallCenterApplicationServer.init(this);
    }
}
