/*
 * BroadcastReceiver that forwards each broadcast it receives to a callback given at construction,
 * so callers can handle broadcasts without subclassing.
 */
package com.fenrorex.callcenterui.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CommonedBroadcastReceiver extends BroadcastReceiver {

    private CommonedBroadcastReceiverCallBack mCallBack;

    public interface CommonedBroadcastReceiverCallBack {
        void onReceiver(Context context, Intent intent);
    }

    public CommonedBroadcastReceiver(CommonedBroadcastReceiverCallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // With a null callback, broadcasts are silently ignored instead of throwing.
        if (mCallBack != null)
            mCallBack.onReceiver(context, intent);
    }
}
