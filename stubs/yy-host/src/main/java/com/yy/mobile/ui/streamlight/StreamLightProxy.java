// Host stand-in (live-streaming host).
package com.yy.mobile.ui.streamlight;

import android.graphics.Rect;

/** Where the gift stream lights are placed (from the earning template's settings). */
public class StreamLightProxy {
    private boolean phoneBottomOrigin;
    private Rect offsetMarginPortrait;

    public void setPhoneBottomOrigin(boolean bottom) {
        phoneBottomOrigin = bottom;
    }

    public boolean isPhoneBottomOrigin() {
        return phoneBottomOrigin;
    }

    public void setOffsetMarginPortrait(Rect rect) {
        offsetMarginPortrait = rect;
    }

    public Rect getOffsetMarginPortrait() {
        return offsetMarginPortrait;
    }
}
