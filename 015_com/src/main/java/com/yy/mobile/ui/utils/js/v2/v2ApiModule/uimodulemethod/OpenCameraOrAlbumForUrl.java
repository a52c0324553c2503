package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;
import com.yy.mobile.util.javascript.apiModule.IApiModule.IJSCallback;

public class OpenCameraOrAlbumForUrl {
    /** JS "ui" openCameraOrAlbumForUrl: one photo from camera or album. */
    public String openCameraOrAlbumForUrl(IJSCallback callback, Context context) {
        return UiMethods.photo(context, 0, 1, callback);
    }
}
