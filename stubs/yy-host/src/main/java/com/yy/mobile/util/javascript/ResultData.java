// Host stand-in (live-streaming host): the JS bridge's result body, {"code":0,"msg":"",...}.
package com.yy.mobile.util.javascript;

public class ResultData {
    public int code;
    public String msg = "";
    public Object data;

    public ResultData() {
    }

    public ResultData(int code, String msg, Object data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }
}
