package com.fenrorex.asmack.utils;

import com.fenrorex.asmack.entity.model.LoginRes;

/**
 * Holds the push server's last login answer (null before a login).
 */
public final class ALoginResUtil {

    private static LoginRes loginRes;

    private ALoginResUtil() {
    }

    public static LoginRes getLoginRes() {
        return loginRes;
    }

    public static void setLoginRes(LoginRes res) {
        loginRes = res;
    }
}
