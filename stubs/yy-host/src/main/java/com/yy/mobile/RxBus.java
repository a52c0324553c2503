// Host stand-in (live-streaming host).
package com.yy.mobile;

import io.reactivex.Flowable;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

/** The host's event bus: every posted event goes to the subscribers of its type. */
public class RxBus {
    private static final RxBus DEFAULT = new RxBus();
    private final FlowableProcessor<Object> bus = PublishProcessor.create().toSerialized();

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Flowable<T> register(Class<T> type) {
        return bus.ofType(type);
    }

    public <T> Flowable<T> register(Class<T> type, boolean sticky) {
        return bus.ofType(type);
    }

    public <T> Flowable<T> register(Class<T> type, boolean sticky, boolean project) {
        return bus.ofType(type);
    }
}
