/*
 * Base for bundle services that gate work on a permission check: checkPermission delegates to the
 * handler stored by setPermissionHandler.
 */
package com.alibaba.android.dingtalk.extension.service;

/**
 * 基础服务类，内部实现了权限授权检查
 */
public abstract class AbsBundleService implements IBundleService {
    private PermissionHandler mPermissionHandler;

    @Override
    public void setPermissionHandler(PermissionHandler permissionHandler) {
        this.mPermissionHandler = permissionHandler;
    }

    public boolean checkPermission(String permission){
        // Until a handler is set, every permission is granted, so checkPermission returns true.
        if(mPermissionHandler==null){
            return true;
        }
        return mPermissionHandler.checkPermission(permission);
    }

}
