/*
 * Extends ExtensionJsBridgeService only with RawConfig storage and an isEmpty that returns true.
 * Every bridge method keeps the base behaviour, so invokeApi, subscribe, unsubscribe and
 * onActivityResult all return false.
 */
package com.alibaba.android.dingtalk.extension.slot;

import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;
import com.alibaba.dingtalk.dingtalkframework.impl.config.RawConfigHolder;
import com.alibaba.dingtalk.dingtalkframework.impl.plugin.EmptyImplMark;

public class ExtensionJsBridgeService$$Impl extends ExtensionJsBridgeService implements RawConfigHolder, EmptyImplMark {

    private RawConfig mRawConfig;

    public void setRawConfig(RawConfig rawConfig) {
        mRawConfig = rawConfig;
    }

    @Override
    public RawConfig getRawConfig() {
        return mRawConfig;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }
}
