package com.alibaba.android.dingtalk.extension.service;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.dingtalk.dingtalkframework.api.plugin.RegisterPlugin;

/**
 * <p>
 *     权限校验服务
 * </p>
 */
@RegisterPlugin("open_permissionService")
public abstract class PermissionService extends OpenService {

    /**
     * 检查是否已经拥有某权限
     *
     * @param context     上下文
     * @param permissions 权限列表
     * @return true 拥有该权限
     */

    public abstract boolean hasSelfPermissions(Context context, String... permissions);

    /**
     * 申请基础的权限，如相机等
     *
     * @param activity 上下文
     * @param requestCode 请求code
     * @param permission 申请的权限
     * @param callback 回调结果
     */
    public abstract void checkRequestPermissions(@Nullable Activity activity, int requestCode,
                                                 @NonNull String permission, @NonNull PermissionCallback callback);

    /**
     * 申请基础的权限列表，如相机等
     *
     * @param activity 上下文
     * @param requestCode 请求code
     * @param permission 申请的权限
     * @param callback 回调结果
     */
    public abstract void checkRequestPermissions(@Nullable Activity activity, int requestCode,
                                                 @NonNull String[] permission, @NonNull PermissionCallback callback);

    /**
     * 申请钉钉的权限
     *
     * @param activity 上下文
     * @param permission 申请的权限
     * @param callback 回调结果
     */
    public abstract void checkRequestDingtalkPermission(@Nullable Activity activity,
                                                        @NonNull String permission, @NonNull PermissionCallback callback);

    /**
     * 申请钉钉的权限列表
     *
     * @param activity 上下文
     * @param permission 申请的权限列表
     * @param callback 回调结果
     */
    public abstract void checkRequestDingtalkPermissions(@Nullable Activity activity,
                                                         @NonNull String[] permission, @NonNull PermissionCallback callback);


    /**
     * 权限申请结果回调
     */
    public static abstract class PermissionCallback {

        /**
         * 权限允许
         */
        abstract public void grant();

        /**
         * 权限拒绝
         */
        abstract public void onDenied();

        /**
         * 拒绝且不再询问
         */
        abstract public void onNeverAsk();

        /**
         * 发生异常
         *
         * @param errorCode 错误码
         * @param errorMsg 错误信息
         */
        abstract public void onException(String errorCode, String errorMsg);
    }
}
