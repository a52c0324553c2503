package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;
import com.yy.mobile.util.javascript.apiModule.IApiModule.IJSCallback;

public class CommitDailyCommission {
    /** JS "ui" commitDailyCommission: the page (or the live room showing it) carries it out. */
    public String invoke(Context context, String param, IJSCallback callback) {
        return UiMethods.page("commitDailyCommission", param, null, callback);
    }
}
