package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;
import com.yy.mobile.util.javascript.apiModule.IApiModule.IJSCallback;

public class ShowTrueLoveAlertDialog {
    /** JS "ui" showTrueLoveAlertDialog: the true-love alert, {"title","message","buttons"}. */
    public String invoke(String param, Context context, IJSCallback callback) {
        return UiMethods.dialog(context, param, "buttons", false, callback);
    }
}
