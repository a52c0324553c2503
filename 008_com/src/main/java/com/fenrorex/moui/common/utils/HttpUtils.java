package com.fenrorex.moui.common.utils;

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
}
