// Host stand-in (live-streaming host).
package com.duowan.mobile.main.kinds;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The values the experiment server assigned, by experiment path. */
public class KindStorage {
    private final Map<String, String> values = new ConcurrentHashMap<>();

    public String getString(String path, String def) {
        String v = values.get(path);
        return v == null ? def : v;
    }

    public void putString(String path, String value) {
        values.put(path, value);
    }
}
