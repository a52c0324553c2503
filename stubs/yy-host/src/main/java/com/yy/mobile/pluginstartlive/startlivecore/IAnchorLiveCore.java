// Host stand-in (live-streaming host).
package com.yy.mobile.pluginstartlive.startlivecore;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface IAnchorLiveCore {
    Completable startLive(PreviewInfo info);

    void stopLive(boolean leaveAuthChannel);

    AnchorInfo getCurrentAnchorInfo();

    void setCurrentAnchorInfo(AnchorInfo info);

    /** The figures of the live with this actid (an error when the host ran no such live). */
    Single<LiveSummary> queryLiveSummary(String actid);
}
