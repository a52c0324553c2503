package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.teldafen.mobile.spdt.Spdt;
import com.teldafen.mobile.spdt.annotation.XIAOMI;
import com.yy.mobile.util.javascript.apiModule.IApiModule.IJSCallback;

public class MiToken {
    /** JS "ui" mitoken: the Xiaomi account token, only in the Xiaomi flavour, where no token is held here. */
    public String invoke(IJSCallback callback) {
        if (!(Spdt.currentFlavor() instanceof XIAOMI)) return UiMethods.fail(callback, "not a Xiaomi build");
        return UiMethods.fail(callback, "no token");
    }
}
