// Host stand-in (live-streaming host).
package com.yy.android.sniper.api.darts;

/** One registered implementation: made on first use, kept when singleton. */
public class Darts {
    public interface InnerClass {
        Object getImplInstance();
    }

    private final boolean singleton;
    private final InnerClass inner;
    private Object instance;

    public Darts(boolean singleton, InnerClass inner) {
        this.singleton = singleton;
        this.inner = inner;
    }

    public synchronized Object getImpl() {
        if (!singleton) return inner.getImplInstance();
        if (instance == null) instance = inner.getImplInstance();
        return instance;
    }
}
