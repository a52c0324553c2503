/*
 * Supplies a PermissionService that grants and requests nothing: hasSelfPermissions returns false,
 * each request method returns without calling any PermissionCallback method, and isEmpty returns
 * true. The RawConfig is only stored by setRawConfig and returned by getRawConfig.
 */
package com.alibaba.android.dingtalk.extension.service;

import android.app.Activity;
import android.content.Context;

import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;
import com.alibaba.dingtalk.dingtalkframework.impl.config.RawConfigHolder;
import com.alibaba.dingtalk.dingtalkframework.impl.plugin.EmptyImplMark;

/**
 * <p>权限校验服务</p>
 */
@SuppressWarnings({"unused", "unchecked", "rawtypes"})
public class PermissionService$$Impl extends PermissionService implements RawConfigHolder, EmptyImplMark {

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
	public boolean hasSelfPermissions(Context context, String[] permissions) {
		// Returns false for every input, including an empty permissions array, so a caller that
		// checks first treats each permission as missing.
		return false;
	}

	// None of grant, onDenied, onNeverAsk or onException runs, so the callback never learns an
	// outcome.
	@Override
	public void checkRequestPermissions(Activity activity, int requestCode, String permission, PermissionCallback callback) {
	}

	@Override
	public void checkRequestPermissions(Activity activity, int requestCode, String[] permissions, PermissionCallback callback) {
	}

	@Override
	public void checkRequestDingtalkPermission(Activity activity, String permission, PermissionCallback callback) {
	}

	@Override
	public void checkRequestDingtalkPermissions(Activity activity, String[] permission, PermissionCallback callback) {
	}

	public boolean isEmpty() {return true;}
}
