// Host stand-in (live-streaming host).
package com.yy.android.sniper.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/** Base of generated event binders: hands each bus event to the consume method. */
public abstract class EventProxy<T> implements EventBinder<T> {
    public AtomicBoolean invoke = new AtomicBoolean(false);
    public T target;
    public List<Disposable> mSniperDisposableList = new ArrayList<>();
    public Consumer<Object> mProjectConsumer = new Consumer<Object>() {
        @Override
        public void accept(Object o) {
            projectEventConsume(o);
        }
    };
    public Consumer<Object> mPluginConsumer = new Consumer<Object>() {
        @Override
        public void accept(Object o) {
            pluginEventConsume(o);
        }
    };

    public void projectEventConsume(Object event) {
    }

    public void pluginEventConsume(Object event) {
    }

    @Override
    public void unBindEvent() {
        if (invoke.compareAndSet(true, false)) {
            for (Disposable d : mSniperDisposableList) d.dispose();
            mSniperDisposableList.clear();
            target = null;
        }
    }
}
