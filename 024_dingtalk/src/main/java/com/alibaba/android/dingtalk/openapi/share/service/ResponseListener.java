/*
 * Generic callback that takes a response of type T and returns a boolean.
 */
package com.alibaba.android.dingtalk.openapi.share.service;

public interface ResponseListener<T> {

    boolean onResponse(T baseResp);
}
