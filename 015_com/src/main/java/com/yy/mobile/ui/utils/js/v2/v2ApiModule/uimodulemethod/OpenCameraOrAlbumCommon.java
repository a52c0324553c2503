package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;
import com.yy.mobile.util.javascript.apiModule.IApiModule.IJSCallback;
import org.json.JSONObject;

public class OpenCameraOrAlbumCommon {
    /** JS "ui" openCameraOrAlbumCommon: camera or album for {"type","count"}; the photos come back to the activity. */
    public String invoke(String param, Context context, IJSCallback callback) {
        JSONObject json = UiMethods.json(param);
        return UiMethods.photo(context, json.optInt("type"), json.optInt("count", 1), callback);
    }
}
