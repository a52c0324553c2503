package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.yy.mobile.util.javascript.apiModule.IApiModule.IJSCallback;

public class ShowNewLoginDialog {
    /** JS "ui" showNewLoginDialog: sign-in for a guest. */
    public String invoke(IJSCallback callback) {
        return UiMethods.login(null, callback);
    }
}
