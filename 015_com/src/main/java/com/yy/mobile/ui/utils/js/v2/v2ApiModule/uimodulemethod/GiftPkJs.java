package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.yy.mobile.util.javascript.apiModule.IApiModule.IJSCallback;

public class GiftPkJs {
    /** JS "ui" closeGiftPk: the page (or the live room showing it) carries it out. */
    public String closeGiftPk(IJSCallback callback, String param) {
        return UiMethods.page("closeGiftPk", param, null, callback);
    }
}
