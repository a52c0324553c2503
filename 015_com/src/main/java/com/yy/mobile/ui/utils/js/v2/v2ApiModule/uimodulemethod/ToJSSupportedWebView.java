package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.content.Context;
import com.yy.mobile.util.javascript.apiModule.IApiModule.IJSCallback;
import com.yy.mobile.ylink.bridge.CoreApiManager;
import com.yy.mobile.ylink.bridge.coreapi.NavigationUtilApi;

public class ToJSSupportedWebView {
    /** JS "ui" toJSSupportedWebView: opens {"url"} in the host's JS web view. */
    public String invoke(String param, Context context, IJSCallback callback) {
        Activity act = UiMethods.activity(context);
        String url = UiMethods.json(param).optString("url");
        if (act == null || url.isEmpty()) return UiMethods.fail(callback, "no page");
        CoreApiManager.getInstance().getApi(NavigationUtilApi.class).toJSSupportedWebView(act, url);
        return UiMethods.ok(callback, null);
    }
}
