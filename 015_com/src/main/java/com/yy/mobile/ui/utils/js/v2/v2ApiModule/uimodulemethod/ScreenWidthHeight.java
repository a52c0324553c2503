package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;
import android.util.DisplayMetrics;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.util.javascript.apiModule.IApiModule.IJSCallback;

public class ScreenWidthHeight {
    /** JS "ui" screenWidthHeight: screen width and height in pixels. */
    public String invoke(Context context, UiJsParam jsParam, IJSCallback callback) {
        DisplayMetrics dm = UiMethods.context(context).getResources().getDisplayMetrics();
        return UiMethods.ok(callback, UiMethods.size(dm.widthPixels, dm.heightPixels));
    }
}
