// Host stand-in (live-streaming host).
package com.yymobile.core.live.basedata;

/** A server reply: code, message and data. */
public class BaseNetData<T> {
    public int code;
    public String message;
    public T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
