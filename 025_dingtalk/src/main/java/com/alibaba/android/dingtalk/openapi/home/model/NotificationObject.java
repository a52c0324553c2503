/*
 * An immutable value that pairs a count with how it is shown: as a number (NUM) or as a dot (DOT).
 */
package com.alibaba.android.dingtalk.openapi.home.model;

public class NotificationObject {
    public enum TYPE {
        NUM,
        DOT
    }
    public final int number;
    public final TYPE type;
    public NotificationObject(int number, TYPE type) {
        this.number = number;
        this.type = type;
    }
}
