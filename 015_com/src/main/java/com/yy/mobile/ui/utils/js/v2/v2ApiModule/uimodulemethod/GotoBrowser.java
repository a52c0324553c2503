package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;
import com.yy.mobile.util.javascript.apiModule.IApiModule.IJSCallback;

public class GotoBrowser {
    /** JS "ui" gotoBrowser: opens {"url"} in the browser. */
    public String invoke(String param, Context context, IJSCallback callback) {
        return UiMethods.view(context, UiMethods.json(param).optString("url"), callback);
    }
}
