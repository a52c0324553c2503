package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.teldafen.mobile.spdt.Spdt;
import com.teldafen.mobile.spdt.annotation.XIAOMI;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.util.javascript.apiModule.IApiModule.IJSCallback;

public class MiUid {
    /** JS "ui" miuid: the Xiaomi account uid, only in the Xiaomi flavour. */
    public String invoke(IJSCallback callback) {
        if (!(Spdt.currentFlavor() instanceof XIAOMI)) return UiMethods.fail(callback, "not a Xiaomi build");
        return UiMethods.ok(callback, String.valueOf(LoginUtil.getUid()));
    }
}
