package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.yy.mobile.util.javascript.apiModule.IApiModule.IJSCallback;

public class ShowPicker {
    /** JS "ui" showPicker: {"title","items":[...]}; the callback gets the picked index. */
    public String invoke(String param, IJSCallback callback) {
        return UiMethods.dialog(null, param, "items", true, callback);
    }
}
