package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.sdkwrapper.login.LoginProtocol;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule.IJSCallback;

public class GetSugToken {
    /** JS "ui" getSugToken: the search-suggestion token, a login-SDK ticket for the signed-in user. */
    public ResultData invoke(IJSCallback callback) {
        if (!LoginUtil.isLogined()) return UiMethods.result(callback, -1, null);
        return UiMethods.result(callback, 0, LoginProtocol.Factory.get().getOTP("sug"));
    }
}
