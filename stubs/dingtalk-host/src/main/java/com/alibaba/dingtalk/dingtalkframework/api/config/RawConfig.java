// Stand-in for the bundle host's framework: the entries of one config id, read from the host's config file.
package com.alibaba.dingtalk.dingtalkframework.api.config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class RawConfig {

    private final Map<String, String> mValues;

    public RawConfig(Map<String, String> values) {
        mValues = Collections.unmodifiableMap(values);
    }

    /** The value under key, or null when the config leaves it out. */
    public String getString(String key) {
        return mValues.get(key);
    }

    /**
     * The value under key as a number, or null when the config leaves it out. commander is the
     * caller's condition context; the plain config file holds no conditional values.
     */
    public Integer getInt(String key, Object commander) {
        String value = getString(key);
        return value == null || value.trim().isEmpty() ? null : Integer.valueOf(value.trim());
    }

    /** A comma-separated value as a list; empty when the config leaves it out. */
    public List<String> getList(String key) {
        List<String> list = new ArrayList<>();
        String value = getString(key);
        if (value != null) {
            for (String item : value.split(",")) {
                if (!item.trim().isEmpty()) {
                    list.add(item.trim());
                }
            }
        }
        return list;
    }
}
