// Host stand-in (live-streaming host).
package com.yy.mobile.pluginstartlive.lianmai.core;

import android.app.Activity;

/** The host's co-host core: a 16:9 window of 120 px unless a plugin says otherwise. */
public class LianMaiCoreImpl implements ILianmaiCore {
    private volatile boolean crossing;

    @Override
    public LianmaiVideoLayoutData getLianmaiScale(Activity context) {
        return new LianmaiVideoLayoutData(16 / 9f, 120);
    }

    @Override
    public void startCross(long uid, long sid, long subSid) {
        crossing = true;
    }

    @Override
    public void stopCross() {
        crossing = false;
    }

    @Override
    public boolean isCrossing() {
        return crossing;
    }
}
