package com.fenrorex.moui.common.utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Request parameters of the backend calls.
 */
public final class HttpUtils {

    private HttpUtils() {
    }

    /**
     * The parameters to send: a copy of the caller's, null values left out.
     */
    public static Map<String, Object> getAllParams(Map<String, Object> params) {
        Map<String, Object> all = new HashMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry.getValue() != null) all.put(entry.getKey(), entry.getValue());
        }
        return all;
    }

    /**
     * True when the response is a JSON object whose code is the expected one.
     */
    public static boolean checkHttp(String response, int code) {
        if (response == null) return false;
        try {
            return new JSONObject(response).optInt("code", Integer.MIN_VALUE) == code;
        } catch (JSONException e) {
            return false;
        }
    }
}
