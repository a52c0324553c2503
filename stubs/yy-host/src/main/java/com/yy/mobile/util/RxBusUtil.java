// Host stand-in (live-streaming host).
package com.yy.mobile.util;

import com.yy.mobile.RxBus;

import io.reactivex.Observable;

/** A request whose reply comes back on the bus. */
public class RxBusUtil {
    public static <T> Observable<T> makeResponsiveRequest(Runnable request, Class<T> reply) {
        return RxBus.getDefault().register(reply).doOnSubscribe(d -> request.run());
    }
}
