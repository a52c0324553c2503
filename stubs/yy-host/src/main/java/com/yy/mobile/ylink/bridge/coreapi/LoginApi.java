// Host stand-in (live-streaming host): the host's login state for plugins.
package com.yy.mobile.ylink.bridge.coreapi;

public interface LoginApi {
    boolean isLogined();
}
