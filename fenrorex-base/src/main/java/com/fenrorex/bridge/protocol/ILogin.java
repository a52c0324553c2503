package com.fenrorex.bridge.protocol;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Provider of the signed-in user (route /information/login/info).
 */
public interface ILogin extends IProvider {

    boolean isLogin();

    /** The user's token (mono id); sent as the user id of orders. */
    String getToken();
}
