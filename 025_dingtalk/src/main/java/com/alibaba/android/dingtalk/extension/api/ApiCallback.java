/*
 * Receives an async API result, or an error code and message.
 */
package com.alibaba.android.dingtalk.extension.api;

public interface ApiCallback<T> {
    public void onSuccess(T t);
    public void onException(String code, String message);
}
