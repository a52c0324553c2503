package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.yy.mobile.util.javascript.apiModule.IApiModule.IJSCallback;
import com.yy.mobile.util.log.MLog;

public class OnOutputPageLog {
    /** JS "ui" onOutputPageLog: the page's log line goes to the app log. */
    public String invoke(String param, IJSCallback callback) {
        MLog.info("WebPageLog", "%s", param);
        return UiMethods.ok(callback, null);
    }
}
