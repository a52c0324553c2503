/*
 * Lets a plugin start activities, build intents and check page state through a host page;
 * HomeLifecyclePlugin.onCreate receives an instance of it.
 */
package com.alibaba.android.dingtalk.extension.plugin;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;

/**
 * The overloads that take an options Bundle are marked for API level 16 and up, so older platforms
 * must use the shorter forms, and createIntent may return null, which callers must check.
 */
public interface IExtensionWrapperActivity {

    /**
     * 启动指定类名的activity并获取回调
     */
    void startActivityForResult(@NonNull String clsName, @NonNull Intent intent, int requestCode);

    /**
     * 启动指定类名的activity并获取回调
     */
    @RequiresApi(16)
    void startActivityForResult(@NonNull String clsName, @NonNull Intent intent, int requestCode, Bundle options);

    /**
     * 启动指定intent的activity
     */
    void startActivity(@NonNull Intent intent);

    /**
     * 启动指定intent的activity
     */
    @RequiresApi(16)
    void startActivity(@NonNull Intent intent, Bundle options);

    /**
     * 判断页面生命周期状态是否处于active
     */
    boolean isActivityActive();

    /**
     * 创建Intent
     */
    @Nullable
    Intent createIntent(Class<?> target);

}
