// Host stand-in (live-streaming host): the host's action store: dispatch hands an action to the processors of its type.
package com.yy.mobile.model;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public enum Store {
    INSTANCE;

    private final List<Processor<?, ?>> processors = new CopyOnWriteArrayList<>();

    public void addProcessor(Processor<?, ?> processor) {
        processors.add(processor);
    }

    @SuppressWarnings("unchecked")
    public void dispatch(Object action) {
        for (Processor<?, ?> p : processors) {
            if (p.getActionClass().isInstance(action)) ((Processor<Object, ?>) p).process(action);
        }
    }
}
