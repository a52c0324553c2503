package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.yy.mobile.util.javascript.apiModule.IApiModule.IJSCallback;

public class OnYsCloseTopWebView {
    /** JS "ui" ys_closeTopWebView: the page (or the live room showing it) carries it out. */
    public String invoke(IJSCallback callback) {
        return UiMethods.page("ys_closeTopWebView", null, null, callback);
    }
}
