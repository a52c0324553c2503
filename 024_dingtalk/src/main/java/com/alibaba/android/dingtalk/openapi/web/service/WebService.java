package com.alibaba.android.dingtalk.openapi.web.service;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.alibaba.android.dingtalk.extension.service.IService;
import com.alibaba.dingtalk.dingtalkframework.api.plugin.RegisterPlugin;

/**
 * Registered as a plugin under the name web_service. Both arguments to openPage are marked
 * non-null.
 */
@RegisterPlugin("web_service")
public abstract class WebService implements IService {

    /**
     * openPage, open the given url
     *
     * @param activity current activity
     * @param url      url
     */
    public abstract void openPage(@NonNull Activity activity, @NonNull String url);
}
