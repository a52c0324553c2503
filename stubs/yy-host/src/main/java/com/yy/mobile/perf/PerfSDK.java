// Host stand-in (live-streaming host).
package com.yy.mobile.perf;

import com.yy.mobile.util.log.MLog;

public class PerfSDK {
    private static final PerfSDK INSTANCE = new PerfSDK();

    public static PerfSDK instance() {
        return INSTANCE;
    }

    public void start(int id, String name) {
        MLog.debug("PerfSDK", "start %d %s", id, name);
    }
}
