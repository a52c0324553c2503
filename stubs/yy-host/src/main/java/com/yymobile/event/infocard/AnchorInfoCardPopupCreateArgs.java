// Host stand-in (live-streaming host).
package com.yymobile.event.infocard;

/** The anchor's card opened. */
public class AnchorInfoCardPopupCreateArgs {
    private final long uid;

    public AnchorInfoCardPopupCreateArgs(long uid) {
        this.uid = uid;
    }

    public long getUid() {
        return uid;
    }
}
