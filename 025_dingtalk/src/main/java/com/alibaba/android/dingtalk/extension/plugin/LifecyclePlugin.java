/*
 * Deprecated base for plugins hooked into app and session lifecycle: base attach, application
 * creation before and during onCreate, login, logout and foreground or background switches. Every
 * hook is an empty default, so subclasses override only what they need. runInProcess tells the
 * host which process the plugin belongs to.
 */
package com.alibaba.android.dingtalk.extension.plugin;

import android.content.Context;

@Deprecated
public abstract class LifecyclePlugin extends OpenPlugin {

    public static final String EXTENSION_POINT_ID = "lifecycle";

    public enum ProcessName {
        MAIN,
        SUB,
        ALL
    }

    /**
     * 返回该 plugin 运行在哪个进程中
     */
    public ProcessName runInProcess() {
        return ProcessName.MAIN;
    }

    public void onAttachBaseApplication(Context context) {
    }

    /**
     * 应用启动，Application.onCreate方法回调之前
     *
     * @param context application context
     */
    public void onApplicationPreCreate(Context context) {
    }

    /**
     * 应用启动，Application.onCreate方法回调
     *
     * @param context application context
     */
    public void onApplicationCreate(Context context) {
    }

    /**
     * 用户登录
     */
    public void onLogin() {
    }

    /**
     * 用户退出登录
     */
    public void onLogout() {
    }

    /**
     * 应用进入前台
     */
    public void onEnterForeground() {
    }

    /**
     * 应用进入后台
     */
    public void onEnterBackground() {
    }
}
