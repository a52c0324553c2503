package com.fenrorex.universal.entity.push;

/**
 * The backend's answer to a device report.
 */
public class ReportReply {
    private int code;
    private String msg;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
}
