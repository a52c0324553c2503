// Host stand-in (live-streaming host).
package com.yy.mobile.ui.streamlight;

import android.content.Context;
import android.widget.RelativeLayout;

/** The gift stream lights: the strip where sent gifts pass. */
public class StreamLightController {
    private final int type;
    private StreamLightProxy proxy;
    private RelativeLayout area;

    public StreamLightController(int type) {
        this.type = type;
    }

    public void setStreamLightProxy(StreamLightProxy proxy, boolean refresh) {
        this.proxy = proxy;
    }

    public StreamLightProxy getStreamLightProxy() {
        return proxy;
    }

    public void initArea(Context context, RelativeLayout area) {
        this.area = area;
    }

    public RelativeLayout getArea() {
        return area;
    }

    public void deInit() {
        area = null;
    }
}
