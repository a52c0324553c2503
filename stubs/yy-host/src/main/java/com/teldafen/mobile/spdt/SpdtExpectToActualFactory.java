// Host stand-in (live-streaming host): builds the flavour's implementation of an expected type.
package com.teldafen.mobile.spdt;

public interface SpdtExpectToActualFactory<T> {
    T create();
}
