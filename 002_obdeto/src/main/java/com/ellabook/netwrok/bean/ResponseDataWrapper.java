package com.ellabook.netwrok.bean;

/**
 * Envelope of every API answer: code 0 means success and data holds the result; any other code
 * comes with msg.
 */
public class ResponseDataWrapper<T> {
    public int code;
    public String msg;
    public T data;
}
