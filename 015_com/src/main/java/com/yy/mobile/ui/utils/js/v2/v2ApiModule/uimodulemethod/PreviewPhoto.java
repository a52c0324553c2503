package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import com.yy.mobile.util.javascript.apiModule.IApiModule.IJSCallback;

public class PreviewPhoto {
    /** JS "ui" previewPhoto: shows the picture {"url"}. */
    public String invoke(String param, Context context, IJSCallback callback) {
        String url = UiMethods.json(param).optString("url");
        if (url.isEmpty()) return UiMethods.fail(callback, "no url");
        UiMethods.start(context, new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "image/*"));
        return UiMethods.ok(callback, null);
    }
}
