// Host stand-in (live-streaming host).
package com.yy.live.publicapi;

import com.yy.mobile.liveapi.gift.IGiftServiceApi;

/** State the live-room modules share. */
public class PublicApiManager {
    public static volatile IGiftServiceApi.GiftIconState giftIconState = IGiftServiceApi.GiftIconState.normal;
}
