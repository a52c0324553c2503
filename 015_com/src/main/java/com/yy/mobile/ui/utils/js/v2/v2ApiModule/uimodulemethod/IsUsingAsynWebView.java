package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.util.javascript.apiModule.IApiModule.IJSCallback;

public class IsUsingAsynWebView {
    /** JS "ui" isUsingAsynWebView: whether the calling page is in an async web view. */
    public String invoke(UiJsParam jsParam, IJSCallback callback) {
        return UiMethods.ok(callback, jsParam != null && jsParam.getWebPage() != null && jsParam.getWebPage().isAsyncWebView());
    }
}
