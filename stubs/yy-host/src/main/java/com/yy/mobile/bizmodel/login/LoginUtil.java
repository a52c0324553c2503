// Host stand-in (live-streaming host).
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

    /** From a screen, or (with a new task) from any context. */
    public static void showLoginDialog(android.content.Context context) {
        if (context instanceof Activity) {
            showLoginDialog((Activity) context);
        } else {
            android.content.Context c = context != null ? context : com.yy.mobile.config.BasicConfig.getInstance().getAppContext();
            c.startActivity(new Intent(ACTION_LOGIN).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
