package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.util.javascript.apiModule.IApiModule.IJSCallback;

public class WebHeightPx {
    /** JS "ui" webHeightPx: the page (or the live room showing it) carries it out. */
    public String invoke(String param, UiJsParam jsParam, IJSCallback callback) {
        return UiMethods.page("webHeightPx", param, jsParam, callback);
    }
}
