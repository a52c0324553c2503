// Host stand-in (live-streaming host): a JS call waiting for the delegate's Activity.
package com.yy.mobile.js;

import android.app.Activity;

public interface ExecuteJsMethod {
    void onExecuteJsMethod(Activity context);
}
