// Host stand-in (live-streaming host host stand-in).
package com.yy.mobile.bizmodel.login;

import android.app.Activity;

import android.content.Intent;

import com.teldafen.mobile.magnet.southpole.Magnet;

/** The host's view of the login: the sign-in SDK's state. */
public class LoginUtil {
    public static final String ACTION_LOGIN = "com.yy.mobile.action.LOGIN";

    public static long getUid() {
        return Magnet.INSTANCE.getUid();
    }

    public static boolean isLogined() {
        return Magnet.INSTANCE.isLogined();
    }

    public static void showLoginDialog(Activity activity) {
        activity.startActivity(new Intent(ACTION_LOGIN));
    }

    public static ThirdType getThirdPartyLoginType() {
        return ThirdType.None;
    }
}
