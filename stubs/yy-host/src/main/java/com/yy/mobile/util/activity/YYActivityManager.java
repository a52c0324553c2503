// Host stand-in (live-streaming host).
package com.yy.mobile.util.activity;

import android.app.Activity;

import com.yy.mobile.config.CurrentActivity;

public class YYActivityManager {
    public static final YYActivityManager INSTANCE = new YYActivityManager();

    public Activity getCurrentActivity() {
        return CurrentActivity.get();
    }
}
