package com.fenrorex.education.study;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrorex.universal.app.FenrorexApplication;

/** The study app's start: the fenrorex application and the router, which opens /education2/study. */
public class StudyApplication extends FenrorexApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        ARouter.init(this);
    }
}
