/*
 * Supplies a NativeApiService in which no API can be registered or called: registerApi returns
 * false, invoke returns null, invokeAsync returns without touching the callback, and isEmpty
 * returns true. setRawConfig and getRawConfig only store and return one RawConfig.
 */
package com.alibaba.android.dingtalk.extension.service;

import com.alibaba.android.dingtalk.extension.api.ApiCallback;
import com.alibaba.android.dingtalk.extension.api.ApiRequest;
import com.alibaba.android.dingtalk.extension.api.ApiResponse;
import com.alibaba.android.dingtalk.extension.api.OpenApiModule;
import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;
import com.alibaba.dingtalk.dingtalkframework.impl.config.RawConfigHolder;
import com.alibaba.dingtalk.dingtalkframework.impl.plugin.EmptyImplMark;

/**
 * <p>这是一个可以被动态接收注册的本地Api调用服务;</p>
 * <p>你可以通过该服务快速的开发一套只针对Android系统的Api模块;</p>
 */
@SuppressWarnings({"unused", "unchecked", "rawtypes"})
public class NativeApiService$$Impl extends NativeApiService implements RawConfigHolder, EmptyImplMark {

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
	public ApiResponse invoke(ApiRequest request) {
		return null;
	}

	// The callback is never called, so code waiting on it for a result gets none.
	@Override
	public void invokeAsync(ApiRequest request, ApiCallback<ApiResponse> callback) {
	}

	@Override
	public boolean registerApi(String apiName, Class<? extends OpenApiModule> apiClazz) {
		// False tells the caller the name and class were not registered; nothing is kept, so a
		// later invoke for that name still returns null.
		return false;
	}

	public boolean isEmpty() {return true;}
}
