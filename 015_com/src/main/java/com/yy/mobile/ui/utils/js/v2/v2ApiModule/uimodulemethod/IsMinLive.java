package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.util.javascript.apiModule.IApiModule.IJSCallback;

public class IsMinLive {
    /** JS "ui" isMinLive: whether the live room runs minimised; the room here never is. */
    public String invoke(Context context, UiJsParam jsParam, IJSCallback callback) {
        return UiMethods.ok(callback, false);
    }
}
