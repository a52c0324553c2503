// Host stand-in (live-streaming host): the figures of one live the host ran, as its live-end query answers them.
package com.yy.mobile.pluginstartlive.startlivecore;

public class LiveSummary {
    public final String actid;
    /** Time live, in seconds. */
    public long seconds;
    /** Most viewers online at once. */
    public long peakOnline;
    /** Fans the anchor gained during the live. */
    public long newFans;
    /** Blue diamonds the anchor received during the live. */
    public long blueDiamonds;

    public LiveSummary(String actid) {
        this.actid = actid;
    }
}
