/*
 * Empty ImageService: both display methods do nothing and leave the ImageView as it was, isEmpty
 * returns true, and the only state is the stored RawConfig.
 */
package com.alibaba.android.dingtalk.extension.service;

import android.widget.ImageView;

import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;
import com.alibaba.dingtalk.dingtalkframework.impl.config.RawConfigHolder;
import com.alibaba.dingtalk.dingtalkframework.impl.plugin.EmptyImplMark;

public class ImageService$$Impl
        extends com.alibaba.android.dingtalk.extension.service.ImageService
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
     * Neither the view nor the url is read, so any value, null included, is accepted without
     * effect.
     */
    @Override
    public void displayImage(ImageView imageView, String url) {

    }

    @Override
    public void displayAvatar(ImageView imageView, String userCode) {

    }

    public boolean isEmpty() {
        return true;
    }

}
