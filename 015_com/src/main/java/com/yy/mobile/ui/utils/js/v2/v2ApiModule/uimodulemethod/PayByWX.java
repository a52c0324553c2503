package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;
import com.yy.mobile.util.javascript.apiModule.IApiModule.IJSCallback;

public class PayByWX {
    /** JS "ui" payByWX: pays the order through the pay SDK; the callback gets its result code. */
    public String invoke(String param, Context context, IJSCallback callback) {
        return UiMethods.pay(context, "wx", param, callback);
    }
}
