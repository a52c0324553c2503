/*
 * Empty ConfigService that ignores every argument: both boolean lookups return false and the
 * string lookup returns null.
 */
package com.alibaba.android.dingtalk.openapi.config;

import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;
import com.alibaba.dingtalk.dingtalkframework.impl.config.RawConfigHolder;
import com.alibaba.dingtalk.dingtalkframework.impl.plugin.EmptyImplMark;

public class ConfigService$$Impl
        extends com.alibaba.android.dingtalk.openapi.config.ConfigService
        implements RawConfigHolder, EmptyImplMark {
    private RawConfig mRawConfig;

    @Override
    public void setRawConfig(RawConfig rawConfig) {
        mRawConfig = rawConfig;
    }

    @Override
    public RawConfig getRawConfig() {
        return mRawConfig;
    }

    /**
     * For example getBooleanValue("x", true) gives false here, since defaultVal is not consulted.
     */
    @Override
    public boolean getBooleanValue(String configName, boolean defaultVal) {
        return false;
    }

    @Override
    public boolean getBooleanValue(String configName, boolean defaultVal, boolean needReboot) {
        return false;
    }

    /**
     * Callers get null rather than defaultVal, so they must handle null.
     */
    @Override
    public String getStringValue(String configName, String defaultVal, boolean needReboot) {
        return null;
    }

    public boolean isEmpty() {
        return true;
    }

}
