package com.fenrorex.settings;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrorex.moui.common.applicationServer.CommonApplication;
import com.fenrorex.universal.app.FenrorexApplication;

/**
 * The settings app's start: the common module (CommonApplication.getmApplication is read by many
 * screens) and the router, which opens the home screen /settings/main. The fenrorex base
 * application keeps the context the message centre's SOS store (016) opens its database with.
 */
public class SettingsApplication extends FenrorexApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        CommonApplication.initApplication(this);
        ARouter.init(this);
    }
}
