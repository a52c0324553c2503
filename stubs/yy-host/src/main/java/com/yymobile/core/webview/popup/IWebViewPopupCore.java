// Host stand-in (live-streaming host): web pages shown in a popup window.
package com.yymobile.core.webview.popup;

import android.content.Context;

public interface IWebViewPopupCore {
    boolean showWebPopupWindow(Context context, String url);

    void closeWebPopupWindow();
}
