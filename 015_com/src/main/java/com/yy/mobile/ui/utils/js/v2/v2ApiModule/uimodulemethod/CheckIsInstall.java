package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;
import android.content.pm.PackageManager;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.util.javascript.apiModule.IApiModule.IJSCallback;

public class CheckIsInstall {
    /** JS "ui" checkIsInstall: whether the app {"packageName"} is installed. */
    public String invoke(String param, Context context, UiJsParam jsParam, IJSCallback callback) {
        try {
            UiMethods.context(context).getPackageManager().getPackageInfo(UiMethods.json(param).optString("packageName"), 0);
            return UiMethods.ok(callback, true);
        } catch (PackageManager.NameNotFoundException e) {
            return UiMethods.ok(callback, false);
        }
    }
}
