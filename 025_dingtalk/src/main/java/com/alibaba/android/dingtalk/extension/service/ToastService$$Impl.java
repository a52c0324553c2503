/*
 * Provides a ToastService in which all six show methods return without showing anything: plain,
 * success and fail, each with and without a duration. isEmpty returns true, and the RawConfig
 * given to setRawConfig is only stored and returned.
 */
package com.alibaba.android.dingtalk.extension.service;

import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;
import com.alibaba.dingtalk.dingtalkframework.impl.config.RawConfigHolder;
import com.alibaba.dingtalk.dingtalkframework.impl.plugin.EmptyImplMark;

/**
 * <p>toast 服务</p>
 */
@SuppressWarnings({"unused", "unchecked", "rawtypes"})
public class ToastService$$Impl extends ToastService implements RawConfigHolder, EmptyImplMark {

	private RawConfig mRawConfig;

	public void setRawConfig(RawConfig rawConfig) {
		mRawConfig = rawConfig;
	}

	public RawConfig getRawConfig() {
		return mRawConfig;
	}

	@Override
	public void init() {
	}

	@Override
	public void showToast(String content) {
	}

	// The duration is ignored along with the text, so no value, whether zero, negative or large,
	// changes what happens.
	@Override
	public void showToast(String content, int duration) {
	}

	@Override
	public void showSuccessToast(String content) {
	}

	@Override
	public void showSuccessToast(String content, int duration) {
	}

	@Override
	public void showFailToast(String content) {
	}

	@Override
	public void showFailToast(String content, int duration) {
	}

	public boolean isEmpty() {return true;}
}
