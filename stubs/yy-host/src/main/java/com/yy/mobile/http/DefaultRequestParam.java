// Host stand-in (live-streaming host).
package com.yy.mobile.http;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

public class DefaultRequestParam {
    private final Map<String, String> params = new LinkedHashMap<>();

    public void put(String key, String value) {
        params.put(key, value);
    }

    public String appendTo(String url) {
        Uri.Builder b = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> e : params.entrySet()) b.appendQueryParameter(e.getKey(), e.getValue());
        return b.build().toString();
    }
}
