/*
 * Provides a ThreadService whose four run methods drop the Runnable instead of scheduling it, and
 * whose isEmpty returns true. setRawConfig and getRawConfig only keep and return one RawConfig.
 */
package com.alibaba.android.dingtalk.extension.service;

import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;
import com.alibaba.dingtalk.dingtalkframework.impl.config.RawConfigHolder;
import com.alibaba.dingtalk.dingtalkframework.impl.plugin.EmptyImplMark;

/**
 * <p>线程池服务</p>
 */
@SuppressWarnings({"unused", "unchecked", "rawtypes"})
public class ThreadService$$Impl extends ThreadService implements RawConfigHolder, EmptyImplMark {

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

	// The runnable is neither run nor queued on any thread, so work handed to any executor here
	// never happens.
	@Override
	public void runInUIExecutor(Runnable runnable) {
	}

	@Override
	public void runInIOExecutor(Runnable runnable) {
	}

	@Override
	public void runInComputeExecutor(Runnable runnable) {
	}

	@Override
	public void runInSingleExecutor(String name, Runnable runnable) {
	}

	public boolean isEmpty() {return true;}
}
