// Host stand-in (live-streaming host).
package com.yy.mobile.ylink.bridge.coreapi;

import android.app.Activity;

public interface BaseActivityApi {
    void showLoginDialog(Activity activity);
}
