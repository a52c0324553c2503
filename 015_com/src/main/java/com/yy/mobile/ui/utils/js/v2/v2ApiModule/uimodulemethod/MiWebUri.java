package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;
import com.yy.mobile.util.javascript.apiModule.IApiModule.IJSCallback;

public class MiWebUri {
    /** JS "ui" MiWebUri: opens {"uri"} in the viewer for it. */
    public String invoke(String param, Context context, IJSCallback callback) {
        return UiMethods.view(context, UiMethods.json(param).optString("uri"), callback);
    }
}
