package com.fenrorex.universal.entity.http;

/**
 * The backend's answer envelope: a code (8000 = success), a message and the body.
 */
public class BaseReply<T> {
    private int code;
    private String msg;
    private T body;

    public Integer getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public T getBody() { return body; }
    public void setBody(T body) { this.body = body; }
}
