// Host stand-in (live-streaming host).
package com.yy.mobile.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** The host's screen jumps; web pages and SMS go to the system apps. */
public class NavigationUtils {
    public static final String ACTION_BIND_PHONE = "com.yy.mobile.action.BIND_PHONE";

    public static void toJSSupportedWebView(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void toJSSupportedWebView(Activity activity, String url, int flags, boolean a, boolean b, String from) {
        toJSSupportedWebView(activity, url);
    }

    public static void toBindPhoneNumberActivity(Context context) {
        Intent intent = new Intent(ACTION_BIND_PHONE);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void toSendSMS(String to, String content, Activity activity) {
        if (activity == null) return;
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + (to == null ? "" : to)));
        intent.putExtra("sms_body", content);
        activity.startActivity(intent);
    }
}
