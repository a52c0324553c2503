package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.util.javascript.apiModule.IApiModule.IJSCallback;

public class IsClientSupportAsynWebView {
    /** JS "ui" isClientSupportAsynWebView: this client can show pages in an async web view. */
    public String invoke(UiJsParam jsParam, IJSCallback callback) {
        return UiMethods.ok(callback, true);
    }
}
