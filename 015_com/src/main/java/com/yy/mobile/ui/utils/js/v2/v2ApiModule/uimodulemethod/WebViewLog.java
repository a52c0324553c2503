package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.yy.mobile.util.javascript.apiModule.IApiModule.IJSCallback;
import com.yy.mobile.util.log.MLog;

public class WebViewLog {
    /** JS "ui" webViewLog: logs that the page asked, answers ok. */
    public String invoke(IJSCallback callback) {
        MLog.info("WebPageLog", "webViewLog");
        return UiMethods.ok(callback, null);
    }
}
