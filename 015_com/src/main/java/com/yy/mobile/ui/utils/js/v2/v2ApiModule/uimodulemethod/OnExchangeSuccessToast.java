package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.util.javascript.apiModule.IApiModule.IJSCallback;

public class OnExchangeSuccessToast {
    /** JS "ui" onExchangeSuccessToast: tells the user the exchange went through. */
    public String invoke(IJSCallback callback) {
        SingleToastUtil.showToast("兑换成功");
        return UiMethods.ok(callback, null);
    }
}
