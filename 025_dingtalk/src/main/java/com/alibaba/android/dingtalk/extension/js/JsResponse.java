/*
 * Delivers a JS call's outcome to its JsCallback. Each notify method builds a fresh JsResult and
 * calls the callback once, so one response can report several times, as subjects do with events.
 * Failure overloads taking a code copy errCode and errMsg both into the JSON data and onto the
 * JsResult fields. With a null callback every method does nothing.
 */
package com.alibaba.android.dingtalk.extension.js;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsResponse {

    public static final String KEY_ERROR_CODE = "errCode";
    public static final String KEY_ERROR_MSG = "errMsg";
    public static final String KEY_PARAMS = "params";

    /**
     * Codes written under errCode; UNKNOWN_ERR is the one notifyFailed(String) uses.
     */
    public static final int SUCCESS = 0;
    public static final int NOT_SUPPORT = 1;
    public static final int INVALID_PARAM = 2;
    public static final int UNKNOWN_ERR = 3;
    public static final int NO_AUTHORITY = 7;

    private JsCallback callback;

    public JsResponse(JsCallback callback) {
        this.callback = callback;
    }

    public void notifySuccess(JSONObject data) {
        if (callback != null) {
            JsResult result = new JsResult();
            // errCode stays 0, equal to SUCCESS, and errMsg stays null.
            result.data = data;
            callback.onResult(true, result);
        }
    }

    public void notifyFailed(JSONObject data) {
        if (callback != null) {
            JsResult result = new JsResult();
            // Data is passed as given, so errCode and errMsg on the result stay at 0 and null even
            // though this reports failure.
            result.data = data;
            callback.onResult(false, result);
        }
    }

    public void notifyFailed(int errCode, String errMsg) {
        if (callback != null) {
            JSONObject data = new JSONObject();
            try {
                data.put(KEY_ERROR_CODE, errCode);
                data.put(KEY_ERROR_MSG, errMsg);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            JsResult result = new JsResult();
            result.data = data;
            result.errCode = errCode;
            result.errMsg = errMsg;
            callback.onResult(false, result);
        }
    }

    public void notifyFailed(int errCode, String errMsg, JSONObject params) {
        if (callback != null) {
            JSONObject data = new JSONObject();
            try {
                data.put(KEY_ERROR_CODE, errCode);
                data.put(KEY_ERROR_MSG, errMsg);
                // Without params the data matches what the two-argument overload builds.
                if (params != null) {
                    data.put(JsResponse.KEY_PARAMS, params);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            JsResult result = new JsResult();
            result.data = data;
            result.errCode = errCode;
            result.errMsg = errMsg;
            callback.onResult(false, result);
        }
    }

    public void notifyFailed(String errMsg) {
        // Example: notifyFailed("timeout") sends data {errCode:3, errMsg:"timeout"} with
        // successful false.
        notifyFailed(UNKNOWN_ERR, errMsg);
    }

    /**
     * 用于Subject通知Event时使用
     */
    public void notifyEvent(JSONObject data) {
        // Events reuse the success path, so the callback sees successful true for each event.
        notifySuccess(data);
    }
}
