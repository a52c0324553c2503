package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.yy.mobile.util.javascript.apiModule.IApiModule.IJSCallback;

public class PkCloseRight {
    /** JS "ui" pkCloseRight: the page (or the live room showing it) carries it out. */
    public String invoke(IJSCallback callback) {
        return UiMethods.page("pkCloseRight", null, null, callback);
    }
}
