package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.util.javascript.apiModule.IApiModule.IJSCallback;

public class ShowLoginDialog {
    /** JS "ui" showLoginDialog: sign-in for a guest; a signed-in user gets his uid. */
    public String invoke(String param, UiJsParam jsParam, IJSCallback callback) {
        return UiMethods.login(jsParam == null ? null : jsParam.getContextHolder().get(), callback);
    }
}
