/*
 * A Handler base that holds its Activity only through a WeakReference, so queued messages do not
 * keep it reachable.
 */
package com.fenrorex.settings.view;

import android.app.Activity;
import android.os.Handler;

import java.lang.ref.WeakReference;

public class NormalHandler extends Handler {
    WeakReference<Activity> mActivity;

    public NormalHandler(Activity activity) {
        mActivity = new WeakReference<>(activity);
    }
}
