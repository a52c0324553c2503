/*
 * No-op WebService that opens no page and always reports isEmpty as true, while keeping the
 * RawConfig given to setRawConfig for getRawConfig.
 */
package com.alibaba.android.dingtalk.openapi.web.service;

import android.app.Activity;

import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;
import com.alibaba.dingtalk.dingtalkframework.impl.config.RawConfigHolder;
import com.alibaba.dingtalk.dingtalkframework.impl.plugin.EmptyImplMark;

public class WebService$$Impl extends WebService implements RawConfigHolder, EmptyImplMark {

    private RawConfig mRawConfig;

    public void setRawConfig(RawConfig rawConfig) {
        mRawConfig = rawConfig;
    }

    public RawConfig getRawConfig() {
        return mRawConfig;
    }

    /**
     * Ignores both the activity and the URL.
     */
    @Override
    public void openPage(Activity activity, String url) {

    }

    public boolean isEmpty() {
        return true;
    }

}
