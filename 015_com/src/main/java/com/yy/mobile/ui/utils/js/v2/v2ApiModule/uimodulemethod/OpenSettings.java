package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import com.yy.mobile.util.javascript.apiModule.IApiModule.IJSCallback;

public class OpenSettings {
    /** JS "ui" openSettings: the app's system settings page. */
    public String invoke(Context context, IJSCallback callback) {
        Context c = UiMethods.context(context);
        UiMethods.start(c, new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + c.getPackageName())));
        return UiMethods.ok(callback, null);
    }
}
