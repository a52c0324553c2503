package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.util.javascript.apiModule.IApiModule.IJSCallback;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.media.IMediaCore;

public class IsMinLive {
    /** JS "ui" isMinLive: whether the live room's video plays minimised. */
    public String invoke(Context context, UiJsParam jsParam, IJSCallback callback) {
        IMediaCore media = ICoreManagerBase.getMediaCore();
        return UiMethods.ok(callback, media != null && media.isMinLive());
    }
}
