package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.teldafen.mobile.spdt.Spdt;
import com.teldafen.mobile.spdt.annotation.XIAOMI;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.sdkwrapper.login.LoginProtocol;
import com.yy.mobile.util.javascript.apiModule.IApiModule.IJSCallback;

public class MiToken {
    /** JS "ui" mitoken: the signed-in account's token from the login SDK, only in the Xiaomi flavour. */
    public String invoke(IJSCallback callback) {
        if (!(Spdt.currentFlavor() instanceof XIAOMI)) return UiMethods.fail(callback, "not a Xiaomi build");
        if (!LoginUtil.isLogined()) return UiMethods.fail(callback, "not signed in");
        return UiMethods.ok(callback, LoginProtocol.Factory.get().getWebToken());
    }
}
