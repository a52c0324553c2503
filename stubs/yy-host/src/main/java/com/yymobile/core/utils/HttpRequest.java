// Host stand-in (live-streaming host).
package com.yymobile.core.utils;

import com.yy.mobile.http.DefaultRequestParam;
import com.yy.mobile.http.RequestManager;

/** A GET whose JSON reply goes to the callback. */
public class HttpRequest {
    public static <T> void sendRequest(String url, JsonArrayResponseCallback<T> callback) {
        RequestManager.instance().submitStringQueryRequest(url, new DefaultRequestParam(),
                callback::onResponse, error -> callback.onResultFailure(-1, String.valueOf(error.getMessage())), false);
    }
}
