/*
 * String error codes with matching descriptions: invalid parameters pairs "1001" with its text,
 * and not found pairs "1002".
 */
package com.alibaba.android.dingtalk.openapi.user.model;

public class UserConst {
    public static class ERROR_CODE {
        public static final String ERROR_CODE_INVALID_PARAMS = "1001";
        public static final String ERROR_CODE_NOT_FOUNT = "1002";
    }

    public static class ERROR_DESC {
        public static final String ERROR_DESC_INVALID_PARAMS = "invalid params";
        public static final String ERROR_DESC_NOT_FOUNT = "not found";
    }
}
