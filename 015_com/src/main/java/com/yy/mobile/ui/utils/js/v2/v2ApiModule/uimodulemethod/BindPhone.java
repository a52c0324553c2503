package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.content.Context;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.util.javascript.apiModule.IApiModule.IJSCallback;
import com.yy.mobile.ylink.bridge.CoreApiManager;
import com.yy.mobile.ylink.bridge.coreapi.NavigationUtilApi;

public class BindPhone {
    /** JS "ui" openBindPhone: the host's bind-phone screen. */
    public String openBindPhone(Context context, String param, IJSCallback callback) {
        Activity act = UiMethods.activity(context);
        if (act == null) return UiMethods.fail(callback, "no page");
        CoreApiManager.getInstance().getApi(NavigationUtilApi.class).toBindPhoneNumberActivity(act, false);
        return UiMethods.ok(callback, null);
    }

    /** JS "ui" onBindPhoneResult: the page hands the binding result on. */
    public String onBindPhoneResult(IJSCallback callback, UiJsParam jsParam, Context context, String param) {
        return UiMethods.page("onBindPhoneResult", param, jsParam, callback);
    }
}
