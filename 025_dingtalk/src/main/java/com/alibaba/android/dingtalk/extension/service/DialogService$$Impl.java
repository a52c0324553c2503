/*
 * Provides a DialogService that does nothing: safeShow and safeHide ignore their arguments, both
 * factory methods return null, and isEmpty returns true. The RawConfig given to setRawConfig is
 * only stored and handed back by getRawConfig.
 */
package com.alibaba.android.dingtalk.extension.service;

import android.app.Activity;
import android.app.Dialog;

import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;
import com.alibaba.dingtalk.dingtalkframework.impl.config.RawConfigHolder;
import com.alibaba.dingtalk.dingtalkframework.impl.plugin.EmptyImplMark;

/**
 * <p>dialog服务</p>
 */
@SuppressWarnings({"unused", "unchecked", "rawtypes"})
public class DialogService$$Impl extends DialogService implements RawConfigHolder, EmptyImplMark {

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
	public void safeShow(Activity activity, Dialog dialog) {
	}

	@Override
	public void safeHide(Activity activity, Dialog dialog) {
	}

	@Override
	public Dialog createProgressDialog(Activity activity, boolean cancelable, String info) {
		// Callers get null instead of a dialog, so they must check the result before showing or
		// using it.
		return null;
	}

	@Override
	public Builder createDialogBuilder(Activity activity) {
		// No Builder is created, so chained setTitle or create calls on the result would fail
		// without a null check.
		return null;
	}

	public boolean isEmpty() {return true;}
}
