package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;
import com.yy.mobile.util.javascript.apiModule.IApiModule.IJSCallback;

public class LiveUi {
    /** JS "ui" YYAnchorCreditPay: pays the anchor credit order. */
    public String yyAnchorCreditPay(String param, IJSCallback callback) {
        return UiMethods.pay(null, "yb", param, callback);
    }

    /** JS "ui" enableGoBackAndCloseModal. */
    public String enableGoBackAndCloseModal(String param, IJSCallback callback) {
        return UiMethods.page("enableGoBackAndCloseModal", param, null, callback);
    }

    /** JS "ui" isParentMode: whether parents mode is on (the host setting parent_mode). */
    public String isParentMode(String param, IJSCallback callback) {
        return UiMethods.ok(callback, UiMethods.context(null).getSharedPreferences("yymobile", Context.MODE_PRIVATE).getBoolean("parent_mode", false));
    }

    /** JS "ui" showParentsModeDialog: explains parents mode. */
    public String showParentsModeDialog(String param, IJSCallback callback, Context context) {
        return UiMethods.dialog(context, param, "buttons", false, callback);
    }
}
