// Host stand-in (live-streaming host).
package com.yy.mobile.ylink.bridge.coreapi;

import android.app.Activity;

public interface NavigationUtilApi {
    void toBindPhoneNumberActivity(Activity activity, boolean fromLive);

    void toJSSupportedWebView(Activity activity, String url);
}
