package com.alibaba.android.arouter.compiler.doc.data;

/**
 * Reply of the doc upload server: code 0 means saved, anything else carries a message.
 */
public class BaseNetData<T> {
    public int code;
    public String message;
    public T data;
}
