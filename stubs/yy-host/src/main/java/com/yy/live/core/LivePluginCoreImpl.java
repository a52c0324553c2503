// Host stand-in (live-streaming host).
package com.yy.live.core;

import com.yymobile.core.mobilelive.ILivePluginCore;

public class LivePluginCoreImpl implements ILivePluginCore {
    public boolean isPluginActive() {
        return true;
    }
}
