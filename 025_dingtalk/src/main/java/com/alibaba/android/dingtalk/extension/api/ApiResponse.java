/*
 * Immutable result of an extension API call: a Type tag, a numeric code and an untyped result.
 * Each value constructor sets its matching tag and code SUCCESS. The (Type, int) constructor
 * builds results with no value, such as ERROR or ASYNC codes. The typed getters check the tag
 * first and return a fallback on a mismatch instead of throwing.
 */
package com.alibaba.android.dingtalk.extension.api;

import java.io.Serializable;
import java.util.Map;

/**
 * 扩展点Api返回值
 */
public class ApiResponse implements Serializable {

    public static enum Type {
        ERROR, INT, LONG, DOUBLE, BOOL, STRING, MAP, SERIALIZABLE;
    }

    /**
     * Numeric codes for the code field. The String constants below repeat some of them, plus 1005,
     * to match the String code that ApiCallback.onException takes.
     */
    public static final int ASYNC = -1;
    public static final int SUCCESS = 0;
    public static final int NOT_SUPPORT = 1001;//不支持的api
    public static final int ERR_UNKNOWN = 1002;//未知错误
    public static final int ERR_SYSTEM = 1003;//系统错误
    public static final int ERR_PARAM = 1004;//参数错误

    public static final String ERROR_NOT_SUPPORT = "1001";
    public static final String ERROR_UNKNOWN = "1002";
    public static final String ERROR_PARAM = "1004";

    public static final String ERROR_HAS_NO_PERMISSION = "1005";//无权限

    public final Type type;
    public final int code;
    public final Object result;

    public ApiResponse(Type type, int code) {
        this.type = type;
        this.code = code;
        this.result = null;
    }

    public ApiResponse(int result) {
        this.type = Type.INT;
        this.code = SUCCESS;
        this.result = result;
    }

    public ApiResponse(long result) {
        this.type = Type.LONG;
        this.code = SUCCESS;
        this.result = result;
    }

    public ApiResponse(double result) {
        this.type = Type.DOUBLE;
        this.code = SUCCESS;
        this.result = result;
    }

    public ApiResponse(boolean result) {
        this.type = Type.BOOL;
        this.code = SUCCESS;
        this.result = result;
    }

    /**
     * A String argument comes here, not to the Serializable overload, because this overload is
     * more specific.
     */
    public ApiResponse(String result) {
        this.type = Type.STRING;
        this.code = SUCCESS;
        this.result = result;
    }

    public ApiResponse(Map<String, String> result) {
        this.type = Type.MAP;
        this.code = SUCCESS;
        this.result = result;
    }

    public ApiResponse(Serializable result) {
        this.type = Type.SERIALIZABLE;
        this.code = SUCCESS;
        this.result = result;
    }

    /**
     * 是否是同步成功返回
     */
    public boolean isSuccess() {
        // Checks only the tag, so a non-ERROR type with a failing code still counts as success.
        return this.type != Type.ERROR;
    }

    /**
     * 获取String类型返回值，为空则返回null
     */
    public String getString() {
        if (this.type != Type.STRING) {
            return null;
        }
        return this.result instanceof String ? (String) this.result : null;
    }

    public Boolean getBoolean(){
        if(this.type != Type.BOOL){
            return null;
        }
        return this.result instanceof Boolean ? (Boolean)this.result : null;
    }

    public Map<String, String> getMapResult(){
        if(this.type != Type.MAP || this.result == null){
            return null;
        }
        return this.result instanceof Map? (Map<String,String>) this.result : null;
    }

    public int getInt() {
        if (this.type != Type.INT || this.result == null) {
            // Returns -1 both on a mismatch and when -1 was stored, so the return value alone
            // cannot tell them apart.
            return -1;
        }
        return (int) this.result;
    }

    public long getLong() {
        if (this.type != Type.LONG || this.result == null) {
            return -1;
        }
        return (long) this.result;
    }

    public double getDouble() {
        if (this.type != Type.DOUBLE || this.result == null) {
            // Falls back to 0, where getInt and getLong use -1.
            return 0;
        }
        return (double) this.result;
    }

    /**
     * 获取Map类型返回值中key对应的值，为空则返回null
     */
    public String getString(String key) {
        // Reads one key from a MAP result. A null key or a non-MAP type gives null.
        if (this.type != Type.MAP || key == null) {
            return null;
        }

        if (this.result instanceof Map == false) {
            return null;
        }

        Map<String, String> retMap = (Map) this.result;
        return retMap.get(key);
    }

    /**
     * 获取Serializable类型返回值，为空则返回null
     */
    public  <T extends Serializable> T getSerializableResult() {
        if (this.type != Type.SERIALIZABLE || this.result == null) {
            return null;
        }
        // The cast to T is unchecked, so a wrong T shows up as a ClassCastException where the
        // caller uses the result.
        return this.result instanceof Serializable ? (T) this.result : null;
    }
}
