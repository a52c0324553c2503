/*
 * Holds an account's identifier together with the kind of account it is.
 */
package com.alibaba.android.dingtalk.openapi.login.model;

public class AccountObject {
    public static enum Type {
        Mobile,
        Email,
        /**
         * 专属账号
         */
        Exclusive
    }
    public String id;
    public Type type;
}
