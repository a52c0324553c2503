// Host stand-in (live-streaming host).
package com.yy.mobile.pluginstartlive.lianmai.core;

import android.app.Activity;

public interface ILianmaiCore {
    LianmaiVideoLayoutData getLianmaiScale(Activity context);

    void startCross(long uid, long sid, long subSid);

    void stopCross();

    boolean isCrossing();
}
