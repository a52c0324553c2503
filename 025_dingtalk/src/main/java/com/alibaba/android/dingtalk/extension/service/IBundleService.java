package com.alibaba.android.dingtalk.extension.service;

/**
 * 应用内可实现的拓展服务
 */
public interface IBundleService extends IService {

    /**
     * 设置权限校验
     *
     * @param permissionHandler 处理器
     */
    void setPermissionHandler(PermissionHandler permissionHandler);
}
