package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;
import com.yy.mobile.util.javascript.apiModule.IApiModule.IJSCallback;

public class GetOrientation {
    /** JS "ui" getOrientation: 1 portrait, 2 landscape. */
    public String invoke(Context context, IJSCallback callback) {
        return UiMethods.ok(callback, UiMethods.context(context).getResources().getConfiguration().orientation);
    }
}
