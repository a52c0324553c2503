package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.util.javascript.apiModule.IApiModule.IJSCallback;

public class Login {
    /** JS "ui" showLoginPage: sign-in for a guest. */
    public String showLoginPage(IJSCallback callback, UiJsParam jsParam, String param) {
        UiMethods.login(jsParam == null ? null : jsParam.getContextHolder().get(), callback);
        return null;
    }
}
