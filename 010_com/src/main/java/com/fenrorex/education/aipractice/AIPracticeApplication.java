package com.fenrorex.education.aipractice;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrorex.universal.app.FenrorexApplication;

/** The AI practice app's start: the fenrorex application and the router, which opens /education3/aipractice. */
public class AIPracticeApplication extends FenrorexApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        ARouter.init(this);
    }
}
