package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.util.javascript.apiModule.IApiModule.IJSCallback;

public class SetNavigationRightButton {
    /** JS "ui" setNavigationRightButton: the page (or the live room showing it) carries it out. */
    public String invoke(String param, Context context, UiJsParam jsParam, IJSCallback callback) {
        return UiMethods.page("setNavigationRightButton", param, jsParam, callback);
    }
}
