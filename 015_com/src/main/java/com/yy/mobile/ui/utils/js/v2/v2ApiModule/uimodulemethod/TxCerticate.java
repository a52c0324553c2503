package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.util.javascript.apiModule.IApiModule.IJSCallback;

public class TxCerticate {
    /** JS "ui" txCerticate: real-name certification, in the account safety centre. */
    public String invoke(String param, Context context, UiJsParam jsParam, IJSCallback callback) {
        ARouter.getInstance().build("/setting/safeCenter").withBoolean("enableRealName", true).navigation(UiMethods.activityOrContext(context));
        return UiMethods.ok(callback, null);
    }
}
