package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.yy.mobile.util.javascript.apiModule.IApiModule.IJSCallback;

public class OnYsShowTopWebView {
    /** JS "ui" ys_showTopWebView: the page (or the live room showing it) carries it out. */
    public String invoke(IJSCallback callback) {
        return UiMethods.page("ys_showTopWebView", null, null, callback);
    }
}
