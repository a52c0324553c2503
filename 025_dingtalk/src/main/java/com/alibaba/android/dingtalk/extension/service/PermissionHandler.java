package com.alibaba.android.dingtalk.extension.service;

/**
 * 权限检验处理
 */
public interface PermissionHandler {

    /**
     * 权限检验处理器
     *
     * @param permission 入参
     * @return true检验通过
     */
    boolean checkPermission(String permission);
}
