package com.fenrorex.bridge.arouterservice.information;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrorex.bridge.protocol.ILogin;

/**
 * Reaches the signed-in user's provider (route /information/login/info).
 */
public final class InformationArouterService {

    public static final String LOGIN_PATH = "/information/login/info";

    private InformationArouterService() {
    }

    /** The login provider, or null when no module serves the route. */
    public static ILogin getLoginInfo() {
        return (ILogin) ARouter.getInstance().build(LOGIN_PATH).navigation();
    }
}
