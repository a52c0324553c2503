// Host stand-in (live-streaming host): handles one action type of the host's store.
package com.yy.mobile.model;

public interface Processor<A, R> {
    Class<A> getActionClass();

    R process(A action);
}
