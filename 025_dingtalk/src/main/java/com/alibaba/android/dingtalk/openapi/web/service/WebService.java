/*
 * Declares, under the plugin name "web_service", one abstract operation: opening a URL from an
 * Activity, with both arguments required to be non-null.
 */
package com.alibaba.android.dingtalk.openapi.web.service;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.alibaba.android.dingtalk.extension.service.IService;
import com.alibaba.dingtalk.dingtalkframework.api.plugin.RegisterPlugin;

@RegisterPlugin("web_service")
public abstract class WebService implements IService {

    /**
     * 打开某个网页
     */
    public abstract void openPage(@NonNull Activity activity, @NonNull String url);

}
