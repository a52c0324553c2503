package com.alibaba.android.dingtalk.extension.service;

import com.alibaba.dingtalk.dingtalkframework.api.plugin.RegisterPlugin;

/**
 * <p>
 *     toast 服务
 * </p>
 */
@RegisterPlugin("open_toastService")
public abstract class ToastService extends OpenService {


    /**
     * 弹出普通的toast
     *
     * @param message toast文案
     */
    public abstract void showToast(String message);


    /**
     * Like showToast(String) with an explicit duration; its unit and range are left to the
     * implementation.
     */
    public abstract void showToast(String message, int duration);

    /**
     * 弹出类似成功的数据信息展示的toast
     *
     * @param message toast文案
     */
    public abstract void showSuccessToast(String message);


    /**
     * Like showSuccessToast(String) with an explicit duration.
     */
    public abstract void showSuccessToast(String message, int duration);

    /**
     * 弹出类似失败的数据信息展示的toast
     *
     * @param message toast文案
     */
    public abstract void showFailToast(String message);


    /**
     * Like showFailToast(String) with an explicit duration.
     */
    public abstract void showFailToast(String message, int duration);
}
