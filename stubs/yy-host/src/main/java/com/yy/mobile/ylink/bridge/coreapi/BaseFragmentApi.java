// Host stand-in (live-streaming host): what the host's base fragment offers plugins.
package com.yy.mobile.ylink.bridge.coreapi;

import android.app.Activity;

public interface BaseFragmentApi {
    void showLoginDialog(Activity activity);

    default void showLoginDialog(android.content.Context context) {
        if (context instanceof Activity) showLoginDialog((Activity) context);
        else com.yy.mobile.bizmodel.login.LoginUtil.showLoginDialog(context);
    }
}
