package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.util.javascript.apiModule.IApiModule.IJSCallback;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.share.IShareCore;

public class Share {
    /** JS "ui" share: {"title","content","url"} through the share core. */
    public String invoke(String param, Context context, UiJsParam jsParam, IJSCallback callback) {
        IShareCore share = ICoreManagerBase.getCore(IShareCore.class);
        return share != null && share.share(UiMethods.activityOrContext(context), param) ? UiMethods.ok(callback, null) : UiMethods.fail(callback, "share failed");
    }
}
