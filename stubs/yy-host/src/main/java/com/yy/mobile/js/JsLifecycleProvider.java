// Host stand-in (live-streaming host): a JS handler that frees what it holds.
package com.yy.mobile.js;

public interface JsLifecycleProvider {
    void release();
}
