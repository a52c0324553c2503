/*
 * No-op ShareService: createWXAPI gives null and added listeners are dropped, while a RawConfig
 * passed to setRawConfig is kept and returned by getRawConfig.
 */
package com.alibaba.android.dingtalk.openapi.share.service;

import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;
import com.alibaba.dingtalk.dingtalkframework.impl.config.RawConfigHolder;
import com.alibaba.dingtalk.dingtalkframework.impl.plugin.EmptyImplMark;

public class ShareService$$Impl extends ShareService implements RawConfigHolder, EmptyImplMark {

    private RawConfig mRawConfig;

    public void setRawConfig(RawConfig rawConfig) {
        mRawConfig = rawConfig;
    }

    public RawConfig getRawConfig() {
        return mRawConfig;
    }

    @Override
    public Object createWXAPI() {
        // Returns null instead of an API object, so any caller must handle a null result.
        return null;
    }

    @Override
    public void addWXResponseListener(ResponseListener responseListener) {
    }

    /**
     * Always true, reporting that this implementation has no working share behaviour.
     */
    public boolean isEmpty() {
        return true;
    }

}
