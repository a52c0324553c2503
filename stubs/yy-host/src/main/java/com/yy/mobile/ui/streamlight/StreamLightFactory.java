// Host stand-in (live-streaming host).
package com.yy.mobile.ui.streamlight;

import android.support.v4.app.FragmentManager;

public class StreamLightFactory {
    public static StreamLightController createStreamLightController(int type, FragmentManager fm) {
        return new StreamLightController(type);
    }
}
