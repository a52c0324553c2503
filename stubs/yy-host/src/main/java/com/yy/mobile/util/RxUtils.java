// Host stand-in (live-streaming host).
package com.yy.mobile.util;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

public class RxUtils {
    public static Consumer<Throwable> errorConsumer(final String tag) {
        return t -> MLog.error(tag, t);
    }
}
