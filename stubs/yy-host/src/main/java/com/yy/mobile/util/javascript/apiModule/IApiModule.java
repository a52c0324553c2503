// Host stand-in (live-streaming host): the JS bridge's module contract.
package com.yy.mobile.util.javascript.apiModule;

import android.content.Context;

public interface IApiModule {
    String moduleName();

    String invoke(String method, String param, IJSCallback callback);

    void release();

    interface IApiMethod {
        String methodName();

        String invoke(String param, IJSCallback callback, Context context);
    }

    interface IJSCallback {
        void invokeCallback(String result);
    }
}
