// Host stand-in (live-streaming host).
package com.teldafen.mobile.spdt;

import kotlin.reflect.KProperty;

/** Delegate that resolves an expected interface to the current flavour's implementation on first use. */
public class SpdtProxy<T> {
    private final Class<T> expect;
    private T impl;

    public SpdtProxy(Class<T> expect) {
        this.expect = expect;
    }

    public synchronized T getValue(Object thisRef, KProperty<?> property) {
        if (impl == null) impl = Spdt.of(expect);
        return impl;
    }
}
