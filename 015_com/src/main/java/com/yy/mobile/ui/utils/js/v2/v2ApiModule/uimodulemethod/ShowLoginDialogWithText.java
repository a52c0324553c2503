package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;
import com.yy.mobile.util.javascript.apiModule.IApiModule.IJSCallback;

public class ShowLoginDialogWithText {
    /** JS "ui" showLoginDialogWithText: sign-in for a guest. */
    public String invoke(Context context, IJSCallback callback) {
        return UiMethods.login(context, callback);
    }
}
