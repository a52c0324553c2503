package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.util.javascript.apiModule.IApiModule.IJSCallback;

public class JsToast {
    /** JS "ui" toast: shows {"msg"}. */
    public String invoke(String param, IJSCallback callback) {
        SingleToastUtil.showToast(UiMethods.json(param).optString("msg", param));
        return UiMethods.ok(callback, null);
    }
}
