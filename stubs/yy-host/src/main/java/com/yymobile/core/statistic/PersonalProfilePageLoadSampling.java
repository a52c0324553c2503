// Host stand-in (live-streaming host).
package com.yymobile.core.statistic;

import android.os.SystemClock;

public class PersonalProfilePageLoadSampling {
    private long begin;

    public void begin() {
        begin = SystemClock.elapsedRealtime();
    }

    public long elapsed() {
        return SystemClock.elapsedRealtime() - begin;
    }
}
