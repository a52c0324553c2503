package com.alibaba.android.arouter.facade.callback;

import com.alibaba.android.arouter.facade.Postcard;

/**
 * Events of one navigation.
 */
public interface NavigationCallback {

    /** The route was found. */
    void onFound(Postcard postcard);

    /** No route matches the path. */
    void onLost(Postcard postcard);

    /** The target was started. */
    void onArrival(Postcard postcard);

    /** An interceptor stopped the navigation. */
    void onInterrupt(Postcard postcard);
}
