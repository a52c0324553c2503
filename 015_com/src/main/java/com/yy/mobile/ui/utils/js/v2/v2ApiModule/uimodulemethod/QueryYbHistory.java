package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.pay.PayStandIn;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.util.javascript.apiModule.IApiModule.IJSCallback;

public class QueryYbHistory {
    /** JS "ui" queryYbHistory: the signed-in user's Y-coin pays, as the pay SDK recorded them. */
    public String invoke(String param, Context context, UiJsParam jsParam, IJSCallback callback) {
        return UiMethods.ok(callback, PayStandIn.records("yb", LoginUtil.getUid()));
    }
}
