package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.yy.mobile.pay.PayStandIn;
import com.yy.mobile.util.javascript.apiModule.IApiModule.IJSCallback;

public class IsSupportAliPay {
    /** JS "ui" isSupportAliPay: whether that pay app is installed. */
    public String invoke(IJSCallback callback) {
        return UiMethods.ok(callback, PayStandIn.isSupported(UiMethods.context(null), "ali"));
    }
}
