// Host stand-in (live-streaming host).
package com.yy.mobile;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/** The host's event bus: every posted event goes to the subscribers of its type. */
public class RxBus {
    private static final RxBus DEFAULT = new RxBus();
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> register(Class<T> type) {
        return bus.ofType(type);
    }

    public <T> Observable<T> register(Class<T> type, boolean sticky) {
        return bus.ofType(type);
    }

    public <T> Observable<T> register(Class<T> type, boolean sticky, boolean project) {
        return bus.ofType(type);
    }
}
