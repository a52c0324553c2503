package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule.IJSCallback;

public class DownLoadAndOpen {
    /** JS "ui" downLoadAndOpen: hands {"url"} to the system, which downloads and opens it. */
    public ResultData invoke(String param, Context context, UiJsParam jsParam, IJSCallback callback) {
        String url = UiMethods.json(param).optString("url");
        if (url.isEmpty()) return UiMethods.result(callback, -1, null);
        UiMethods.view(context, url, null);
        return UiMethods.result(callback, 0, null);
    }
}
