package com.alibaba.android.dingtalk.extension.service;

import com.alibaba.dingtalk.dingtalkframework.api.plugin.RegisterPlugin;

/**
 * <p>线程池服务</p>
 */
@RegisterPlugin("open_threadService")
public abstract class ThreadService extends OpenService {
    /**
     * UI线程
     * @param runnable runnable
     */
    public abstract void runInUIExecutor(Runnable runnable);

    /**
     * IO线程池
     * @param runnable runnable
     */
    public abstract void runInIOExecutor(Runnable runnable);

    /**
     * 计算线程池
     * @param runnable runnable
     */
    public abstract void runInComputeExecutor(Runnable runnable);

    /**
     * 单线程执行池
     * @param name name
     * @param runnable runnable
     */
    public abstract void runInSingleExecutor(String name, Runnable runnable);
}
