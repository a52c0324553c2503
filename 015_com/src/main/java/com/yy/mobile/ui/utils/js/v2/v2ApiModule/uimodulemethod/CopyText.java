package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;
import com.yy.mobile.util.ClipboardUtil;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule.IJSCallback;

public class CopyText {
    /** JS "ui" copyText: puts {"text"} on the clipboard. */
    public ResultData invoke(String param, Context context, IJSCallback callback) {
        ClipboardUtil.setText(UiMethods.context(context), UiMethods.json(param).optString("text", param));
        return UiMethods.result(callback, 0, null);
    }
}
