// Host stand-in (live-streaming host).
package com.yy.mobile.ui.gift;

import android.content.Context;
import android.widget.RelativeLayout;

/** Plays the big-gift animations over the given area. */
public class BigGiftEffectController {
    private RelativeLayout area;
    private boolean paused;

    public void setViewInfo(Context context, RelativeLayout area) {
        this.area = area;
    }

    public RelativeLayout getArea() {
        return area;
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
    }

    public boolean isPaused() {
        return paused;
    }

    public void deInit() {
        area = null;
    }
}
