package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.yy.mobile.util.javascript.apiModule.IApiModule.IJSCallback;

public class OpenOkCancelDialog {
    /** JS "ui" openOkCancelDialog: {"title","message","buttons":[ok, cancel]}; the callback gets 0 for ok, 1 for cancel. */
    public String invoke(String param, IJSCallback callback) {
        return UiMethods.dialog(null, param, "buttons", false, callback);
    }
}
