package com.alibaba.android.arouter.facade.callback;

import com.alibaba.android.arouter.facade.Postcard;

/**
 * Answer of an interceptor.
 */
public interface InterceptorCallback {

    /** Go on with the (possibly changed) postcard. */
    void onContinue(Postcard postcard);

    /** Stop the navigation. */
    void onInterrupt(Throwable exception);
}
