// Host stand-in (live-streaming host).
package com.yy.mobile.liveapi.pk;

public interface IPkCore {
    void startTransChannelLianMai(long corssuid, long sid, long subSid, int lineid);

    void exitTransChannelLianMai(long corssuid, long sid, long subSid, int lineid);

    boolean isInPk();
}
