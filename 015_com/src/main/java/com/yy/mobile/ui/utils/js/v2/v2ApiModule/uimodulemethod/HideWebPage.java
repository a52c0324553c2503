package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule.IJSCallback;

public class HideWebPage {
    /** JS "ui" hideWebPage: the page (or the live room showing it) carries it out. */
    public ResultData invoke(IJSCallback callback) {
        UiMethods.page("hideWebPage", null, null, null);
        return UiMethods.result(callback, 0, null);
    }
}
