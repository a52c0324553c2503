package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.provider.Settings;
import com.yy.mobile.util.javascript.apiModule.IApiModule.IJSCallback;

public class Hdid {
    /** JS "ui" hdid: the device id. */
    public String invoke(IJSCallback callback) {
        return UiMethods.ok(callback, Settings.Secure.getString(UiMethods.context(null).getContentResolver(), Settings.Secure.ANDROID_ID));
    }
}
