package com.alibaba.android.dingtalk.extension.service;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.alibaba.dingtalk.dingtalkframework.api.plugin.RegisterPlugin;

/**
 * <p>
 *     host级别的dialog服务
 * </p>
 */
@RegisterPlugin("open_dialogService")
public abstract class DialogService extends OpenService {

    /**
     * 安全的显示对话框
     * @param context 上下文
     * @param dialog 对话框
     */
    public abstract void safeShow(Activity context, Dialog dialog);

    /**
     * 安全的隐藏对话框
     * @param context 上下文
     * @param dialog 对话框
     */
    public abstract void safeHide(Activity context, Dialog dialog);

    /**
     * 创建等待对话框
     * @param context 上下文
     * @param isCancelable 是否可以取消
     * @param message 提示文案
     * @return 对话框
     */
    public abstract Dialog createProgressDialog(Activity context, boolean isCancelable, String message);

    /**
     * 创建DialogBuilder
     * @param context 上下文
     * @return 对话框Builder
     */
    public abstract Builder createDialogBuilder(Activity context);

    /**
     * 对话框Builder,用于构建Dialog
     */
    public interface Builder {
        /**
         * 设置标题
         * @param title 标题
         * @return Builder
         */
        Builder setTitle(String title);

        /**
         * 设置提示语句
         * @param title 提示语句
         * @return Builder
         */
        Builder setMessage(String title);

        /**
         * 设置确认按钮文案和点击事件
         * @param text 文案
         * @param clickListener 确认按钮点击事件
         * @return Builder
         */
        Builder setPositiveButton(String text, DialogInterface.OnClickListener clickListener);

        /**
         * 设置取消按钮文案和点击事件
         * @param text 文案
         * @param clickListener 取消按钮点击事件
         * @return Builder
         */
        Builder setNegativeButton(String text, DialogInterface.OnClickListener clickListener);

        /**
         * 设置对话框能否取消
         * @param cancelable 可否取消
         * @return Builder
         */
        Builder setCancelable(boolean cancelable);

        /**
         * 设置对话框取消回调
         * @param listener 取消回调
         * @return Builder
         */
        Builder setOnCancelListener(DialogInterface.OnCancelListener listener);

        /**
         * 创建Dialog
         * @param context 上下文
         * @return 创建对话框
         */
        Dialog create(Context context);
    }

}
