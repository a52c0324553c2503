package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.util.javascript.apiModule.IApiModule.IJSCallback;
import java.util.Collections;

public class QueryYbHistory {
    /** JS "ui" queryYbHistory: the Y-coin records; the pay SDK holds none here. */
    public String invoke(String param, Context context, UiJsParam jsParam, IJSCallback callback) {
        return UiMethods.ok(callback, Collections.emptyList());
    }
}
