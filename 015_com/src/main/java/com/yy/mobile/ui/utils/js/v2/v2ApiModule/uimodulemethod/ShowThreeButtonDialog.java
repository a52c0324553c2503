package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.util.javascript.apiModule.IApiModule.IJSCallback;

public class ShowThreeButtonDialog {
    /** JS "ui" showThreeButtonDialog: {"title","message","buttons":[3 names]}; the callback gets the tapped index. */
    public String invoke(String param, UiJsParam jsParam, IJSCallback callback) {
        return UiMethods.dialog(jsParam == null ? null : jsParam.getContextHolder().get(), param, "buttons", false, callback);
    }
}
