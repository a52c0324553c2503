// Host stand-in (live-streaming host).
package com.yy.mobile.pluginstartlive.startlivecore;

import io.reactivex.Completable;

public interface IAnchorLiveCore {
    Completable startLive(PreviewInfo info);

    void stopLive(boolean leaveAuthChannel);

    AnchorInfo getCurrentAnchorInfo();

    void setCurrentAnchorInfo(AnchorInfo info);
}
