// Host stand-in (live-streaming host).
package com.yy.mobile.liveapi.gift;

/** The gift service of the live room. */
public interface IGiftServiceApi {
    /** What the gift button shows. */
    enum GiftIconState {
        normal, pkgift, pkfirstcharge, arenagiftred, arenagiftbule, other
    }
}
