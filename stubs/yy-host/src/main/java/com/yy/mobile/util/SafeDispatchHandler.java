// Host stand-in (live-streaming host): a Handler whose messages never crash the app.
package com.yy.mobile.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

public class SafeDispatchHandler extends Handler {
    public SafeDispatchHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void dispatchMessage(Message msg) {
        try {
            super.dispatchMessage(msg);
        } catch (RuntimeException e) {
            Log.e("SafeDispatchHandler", "dispatch", e);
        }
    }
}
