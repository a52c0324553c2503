package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule.IJSCallback;

public class GetLampMonthState {
    /** JS "ui" buyAtmosphereLampSuccess: the page (or the live room showing it) carries it out. */
    public ResultData invoke(String param, IJSCallback callback) {
        UiMethods.page("buyAtmosphereLampSuccess", param, null, null);
        return UiMethods.result(callback, 0, null);
    }
}
