// Stand-in for the app-pay SDK hand-off: no pay SDK is on this device, so every payment reports not paid.
package com.ellabook.project.base.orderpay;

import android.app.Activity;

import com.ellabook.project.base.event.RayResultEvent;

import org.greenrobot.eventbus.EventBus;

public class EllaPayHelper {

    private static final EllaPayHelper INSTANCE = new EllaPayHelper();

    public static EllaPayHelper getInstance() {
        return INSTANCE;
    }

    /** payType 1 takes a JSON of the order fields, 0 the order sign or number. */
    public void doPayAction(int payType, String payInfo, Activity activity) {
        EventBus.getDefault().post(new RayResultEvent(0));
    }
}
