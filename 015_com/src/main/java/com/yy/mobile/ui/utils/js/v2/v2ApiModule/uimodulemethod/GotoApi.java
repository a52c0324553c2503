package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;
import android.net.Uri;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.util.javascript.apiModule.IApiModule.IJSCallback;

public class GotoApi {
    /** JS "ui" goto: routes to {"uri"} (yymobile://... or a path). */
    public String invoke(String param, Context context, IJSCallback callback) {
        String uri = UiMethods.json(param).optString("uri", param);
        if (uri == null || uri.isEmpty()) return UiMethods.fail(callback, "no uri");
        ARouter.getInstance().build(Uri.parse(uri)).navigation(UiMethods.context(context));
        return UiMethods.ok(callback, null);
    }
}
