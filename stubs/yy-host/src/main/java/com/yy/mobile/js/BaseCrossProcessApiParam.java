// Host stand-in (live-streaming host): a JS call made in another process, run through its delegate's Activity.
package com.yy.mobile.js;

import android.content.Context;

public class BaseCrossProcessApiParam extends JsApiParam {
    public interface JsMethodDelegate {
        void executeJsMethod(ExecuteJsMethod method);
    }

    private final JsMethodDelegate delegate;

    public BaseCrossProcessApiParam(Context context, JsMethodDelegate delegate) {
        super(context);
        this.delegate = delegate;
    }

    public JsMethodDelegate getJsMethodDelegate() {
        return delegate;
    }
}
