package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule.IJSCallback;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.mobilelive.IMobileLiveCore;

public class CheckOpenLive {
    /** JS "ui" checkOpenLive: whether the signed-in user is live now. */
    public ResultData invoke(Context context, IJSCallback callback) {
        IMobileLiveCore live = ICoreManagerBase.getCore(IMobileLiveCore.class);
        return UiMethods.result(callback, 0, live != null && live.isLoginUserMobileLive());
    }
}
