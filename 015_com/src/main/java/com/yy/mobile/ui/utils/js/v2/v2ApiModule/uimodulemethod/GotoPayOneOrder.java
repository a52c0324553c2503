package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;

public class GotoPayOneOrder {
    /** JS "ui" gotoPayOneOrder: pays one order; the result is returned. */
    public String invoke(String param, Context context) {
        return UiMethods.pay(context, "yb", param, null);
    }
}
