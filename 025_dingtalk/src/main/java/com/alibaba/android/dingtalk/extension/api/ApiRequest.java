/*
 * Holds one extension API call: the caller activity, the bundle id, the dotted api name and its
 * arguments. String arguments go in the public params map. Boolean, int and string-list arguments
 * go in a private map that is created on first write, so each getter reads only the store its
 * matching put method fills. Module and method are split from api on demand and then cached.
 */
package com.alibaba.android.dingtalk.extension.api;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 扩展点Api请求参数
 */
public class ApiRequest {

    @Nullable
    public Activity activity;

    public String bundleId;

    @Deprecated
    public String appId;

    /**
     * 小应用的调用方法
     */
    @NonNull
    public String api;

    /**
     * Filled only by putStringParam or by direct writes. The typed getters never read it.
     */
    public Map<String, String> params = new HashMap<>();

    /**
     * Null until the first typed put. The typed getters treat null as empty and return their
     * default.
     */
    private Map<String, Object> dataMap;

    private String module;
    private String method;

    public String getBundleId() {
        // Uses the deprecated appId when bundleId is null or empty.
        if (TextUtils.isEmpty(bundleId)) {
            return appId;
        }
        return bundleId;
    }

    private void put(String key, Object value) {
        // A null or empty key is dropped without any error.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (dataMap == null) {
            dataMap = new HashMap<>();
        }
        dataMap.put(key, value);
    }

    /**
     * 添加字符串类型参数
     *
     * @param key   参数为空时不做任何处理
     * @param value
     */
    public void putStringParam(String key, String value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // A null value is stored as given. getStringParam then returns null, the same as for a
        // missing key.
        params.put(key, value);
    }

    /**
     * 添加Bool类型参数
     *
     * @param key   参数为空时不做任何处理
     * @param value
     */
    public void putBoolParam(String key, boolean value) {
        put(key, value);
    }

    /**
     * 添加Int类型参数
     *
     * @param key   参数为空时不做任何处理
     * @param value
     */
    public void putIntParam(String key, int value) {
        put(key, value);
    }

    /**
     * 添加List<String>类型参数
     *
     * @param key   参数为空时不做任何处理
     * @param value
     */
    public void putListParam(String key, List<String> value) {
        put(key, value);
    }

    /**
     * 获取String类型参数
     *
     * @param key 为空时，返回默认值
     * @return 返回默认值null或者对应的值
     */
    public String getStringParam(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }

        return params.get(key);
    }

    /**
     * 获取Int类型参数
     *
     * @param key 为空时返回默认值，参数类型错误时抛出IllegalArgumentException
     * @param def
     * @return 返回默认值或者对应的值
     */
    public int getIntParam(String key, int def) {
        // An empty key, a missing map or a null stored value all give def. A value of another
        // type, such as one stored by putBoolParam, throws IllegalArgumentException.
        if (TextUtils.isEmpty(key) || dataMap == null) {
            return def;
        }

        Object value = dataMap.get(key);
        if (value == null) {
            return def;
        }
        try {
            return (Integer) value;
        } catch (ClassCastException e) {
            throw new IllegalArgumentException("ApiRequest param type not Integer, " + key);
        }
    }

    /**
     * 获取Bool类型参数
     *
     * @param key 为空时返回默认值，参数类型错误时抛出IllegalArgumentException
     * @param def
     * @return 返回默认值或者对应的值
     */
    public boolean getBoolParam(String key, boolean def) {
        if (TextUtils.isEmpty(key) || dataMap == null) {
            return def;
        }

        Object value = dataMap.get(key);
        if (value == null) {
            return def;
        }
        try {
            return (Boolean) value;
        } catch (ClassCastException e) {
            throw new IllegalArgumentException("ApiRequest param type not Boolean, " + key);
        }
    }

    /**
     * 获取List<String>类型参数
     *
     * @param key 为空时，返回默认值
     * @return 返回默认值null或者对应的值
     */
    public List<String> getListParam(String key) {
        if (TextUtils.isEmpty(key) || dataMap == null) {
            return null;
        }

        Object value = dataMap.get(key);
        if (value == null) {
            return null;
        }
        try {
            // The cast checks only that the value is a List. Element types are not checked.
            return (List<String>) value;
        } catch (ClassCastException e) {
            throw new IllegalArgumentException("ApiRequest param type not List<String>, " + key);
        }
    }

    /**
     * 获取String类型参数
     *
     * @deprecated 修改为getStringParam(String key)
     */
    @Deprecated
    public String getParam(String key) {
        return getStringParam(key);
    }

    public String getModule() {
        // Once it holds a non-empty value, this cached value is returned even if api changes
        // later.
        if (!TextUtils.isEmpty(module)) {
            return module;
        }
        parseApi();
        return module;
    }

    public String getMethod() {
        if (!TextUtils.isEmpty(method)) {
            return method;
        }
        parseApi();
        return method;
    }

    private void parseApi() {
        if (TextUtils.isEmpty(api)) {
            return;
        }
        // Splits at the last dot: "a.b.c" gives module "a.b" and method "c". With no dot, both
        // fields keep their previous values, which are null on a new request.
        int lastDot = api.lastIndexOf('.');
        if (lastDot >= 0) {
            module = api.substring(0, lastDot);
            method = api.substring(lastDot + 1);
        }
    }


}
