package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;
import android.util.DisplayMetrics;
import com.yy.mobile.util.javascript.apiModule.IApiModule.IJSCallback;

public class GetScreenSize {
    /** JS "ui" getScreenSize: screen width and height in dp. */
    public String invoke(Context context, IJSCallback callback) {
        DisplayMetrics dm = UiMethods.context(context).getResources().getDisplayMetrics();
        return UiMethods.ok(callback, UiMethods.size(dm.widthPixels / dm.density, dm.heightPixels / dm.density));
    }
}
