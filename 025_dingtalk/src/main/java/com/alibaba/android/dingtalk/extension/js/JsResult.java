/*
 * Holds one outcome: error code, message and JSON data payload.
 */
package com.alibaba.android.dingtalk.extension.js;

import org.json.JSONObject;

public class JsResult {
    public int errCode;
    public String errMsg;
    public JSONObject data;
}
