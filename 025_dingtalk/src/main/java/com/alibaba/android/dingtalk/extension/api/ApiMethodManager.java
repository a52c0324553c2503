package com.alibaba.android.dingtalk.extension.api;

/**
 * Api管理
 */
public abstract class ApiMethodManager {

}
