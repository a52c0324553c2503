/*
 * Gives a NativeOpenServiceManager whose getService returns null for every bundle id and service
 * class, and whose isEmpty returns true. The RawConfig it holds is only stored and returned.
 */
package com.alibaba.android.dingtalk.extension.service;

import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;
import com.alibaba.dingtalk.dingtalkframework.impl.config.RawConfigHolder;
import com.alibaba.dingtalk.dingtalkframework.impl.plugin.EmptyImplMark;

@SuppressWarnings({"unused", "unchecked", "rawtypes"})
public class NativeOpenServiceManager$$Impl extends NativeOpenServiceManager implements RawConfigHolder, EmptyImplMark {

	private RawConfig mRawConfig;

	public void setRawConfig(RawConfig rawConfig) {
		mRawConfig = rawConfig;
	}

	public RawConfig getRawConfig() {
		return mRawConfig;
	}

	@Override
	public OpenService getService(String bundleId, Class<? extends OpenService> serviceClass) {
		// Both arguments are ignored and no lookup happens.
		return null;
	}

	public boolean isEmpty() {return true;}
}
