package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule.IJSCallback;

public class CloseWebDialog {
    /** JS "ui" closeWebDialog: the page (or the live room showing it) carries it out. */
    public ResultData invoke(UiJsParam jsParam, IJSCallback callback) {
        UiMethods.page("closeWebDialog", null, jsParam, null);
        return UiMethods.result(callback, 0, null);
    }
}
