package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.yy.mobile.util.javascript.apiModule.IApiModule.IJSCallback;

public class SetLayoutPX {
    /** JS "ui" setLayoutPX: the page (or the live room showing it) carries it out. */
    public String invoke(String param, IJSCallback callback) {
        return UiMethods.page("setLayoutPX", param, null, callback);
    }
}
