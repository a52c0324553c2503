package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.util.javascript.apiModule.IApiModule.IJSCallback;

public class AddClientFilter {
    /** JS "ui" addClientFilter: the page (or the live room showing it) carries it out. */
    public String addClientFilter(String param, IJSCallback callback, UiJsParam jsParam) {
        return UiMethods.page("addClientFilter", param, jsParam, callback);
    }
}
