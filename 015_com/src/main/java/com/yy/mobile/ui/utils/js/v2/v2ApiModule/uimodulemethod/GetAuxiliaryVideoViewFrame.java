package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;
import com.yy.mobile.util.javascript.apiModule.IApiModule.IJSCallback;

public class GetAuxiliaryVideoViewFrame {
    /** JS "ui" getAuxiliaryVideoViewFrame: the frame of the second video view; none shows here, so it is empty. */
    public String invoke(Context context, IJSCallback callback) {
        return UiMethods.ok(callback, UiMethods.size(0, 0));
    }
}
