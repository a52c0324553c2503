package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;
import com.yy.mobile.util.javascript.apiModule.IApiModule.IJSCallback;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.webview.popup.IWebViewPopupCore;

public class WebViewPopupApiModule {
    /** JS "ui" showWebPopupWindow: {"url"} in a popup. */
    public String invoke(String param, Context context, IJSCallback callback) {
        IWebViewPopupCore popup = ICoreManagerBase.getCore(IWebViewPopupCore.class);
        boolean shown = popup != null && popup.showWebPopupWindow(UiMethods.activityOrContext(context), UiMethods.json(param).optString("url"));
        return shown ? UiMethods.ok(callback, null) : UiMethods.fail(callback, "no popup");
    }
}
