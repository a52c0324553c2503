package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;
import com.yy.mobile.util.javascript.apiModule.IApiModule.IJSCallback;

public class CommitCommissionRecording {
    /** JS "ui" commitCommissionRecording: the page (or the live room showing it) carries it out. */
    public String invoke(String param, Context context, IJSCallback callback) {
        return UiMethods.page("commitCommissionRecording", param, null, callback);
    }
}
