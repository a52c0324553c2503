// Host stand-in (live-streaming host).
package com.yy.live.module.pk;

import com.yy.mobile.liveapi.pk.IPkCore;
import com.yy.mobile.util.log.MLog;

/** The host's PK core: tracks whether a cross-channel PK is on. */
public class PkCoreImpl implements IPkCore {
    private volatile boolean inPk;

    @Override
    public void startTransChannelLianMai(long corssuid, long sid, long subSid, int lineid) {
        MLog.info("PkCoreImpl", "start cross uid=%d sid=%d/%d line=%d", corssuid, sid, subSid, lineid);
        inPk = true;
    }

    @Override
    public void exitTransChannelLianMai(long corssuid, long sid, long subSid, int lineid) {
        inPk = false;
    }

    @Override
    public boolean isInPk() {
        return inPk;
    }
}
