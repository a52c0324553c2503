package com.fenrorex.chat;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The shortest host of the dialogue part: its callers reach it through ARouter
 * (DialogueArouterService.jumpDialogue -> /dialogue/main), so the router is set up at start.
 */
public class DialogueApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ARouter.init(this);
    }
}
