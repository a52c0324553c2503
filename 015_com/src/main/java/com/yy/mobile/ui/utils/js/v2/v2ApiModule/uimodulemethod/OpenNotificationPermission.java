package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import com.yy.mobile.util.javascript.apiModule.IApiModule.IJSCallback;

public class OpenNotificationPermission {
    /** JS "ui" openNotificationPermission: the app's notification settings. */
    public String invoke(String param, IJSCallback callback) {
        Context c = UiMethods.context(null);
        UiMethods.start(c, new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).putExtra(Settings.EXTRA_APP_PACKAGE, c.getPackageName()));
        return UiMethods.ok(callback, null);
    }
}
