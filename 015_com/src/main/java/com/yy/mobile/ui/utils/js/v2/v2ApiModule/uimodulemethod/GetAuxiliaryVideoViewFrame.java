package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;
import android.view.View;
import com.yy.mobile.util.javascript.apiModule.IApiModule.IJSCallback;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.media.IMediaCore;

import java.util.Map;

public class GetAuxiliaryVideoViewFrame {
    /** JS "ui" getAuxiliaryVideoViewFrame: x, y, width and height (dp, on screen) of the room's second video view; all 0 when none shows. */
    public String invoke(Context context, IJSCallback callback) {
        IMediaCore media = ICoreManagerBase.getMediaCore();
        View view = media == null ? null : media.getAuxiliaryVideoView();
        Map<String, Object> frame = UiMethods.size(0, 0);
        frame.put("x", 0);
        frame.put("y", 0);
        if (view != null && view.isShown()) {
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            float density = view.getResources().getDisplayMetrics().density;
            frame = UiMethods.size(view.getWidth() / density, view.getHeight() / density);
            frame.put("x", at[0] / density);
            frame.put("y", at[1] / density);
        }
        return UiMethods.ok(callback, frame);
    }
}
