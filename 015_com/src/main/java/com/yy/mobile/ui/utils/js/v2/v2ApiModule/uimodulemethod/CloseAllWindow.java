package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;
import com.yy.mobile.util.javascript.apiModule.IApiModule.IJSCallback;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.webview.popup.IWebViewPopupCore;

public class CloseAllWindow {
    /** JS "ui" closeAllWindow: closes the web popup and asks the page to close its windows. */
    public String invoke(Context context, IJSCallback callback) {
        IWebViewPopupCore popup = ICoreManagerBase.getCore(IWebViewPopupCore.class);
        if (popup != null) popup.closeWebPopupWindow();
        return UiMethods.page("closeAllWindow", null, null, callback);
    }
}
