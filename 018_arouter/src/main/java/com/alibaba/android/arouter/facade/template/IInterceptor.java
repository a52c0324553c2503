package com.alibaba.android.arouter.facade.template;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;

/**
 * Runs before a navigation; hands the postcard on with onContinue or stops it with onInterrupt.
 */
public interface IInterceptor extends IProvider {

    void process(Postcard postcard, InterceptorCallback callback);
}
