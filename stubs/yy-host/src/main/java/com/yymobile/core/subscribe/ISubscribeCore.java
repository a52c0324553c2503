// Host stand-in (live-streaming host).
package com.yymobile.core.subscribe;

/** Following anchors. Results come back as ISubscribeClient_on(Un)SubscribeResult events. */
public interface ISubscribeCore {
    void subscribe(long uid);

    void unSubscribe(long uid);

    boolean isSubscribed(long uid);
}
