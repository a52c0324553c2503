package com.alibaba.android.arouter.facade.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * provide interceptor service
 *
 * 拦截器服务，对路由执行拦截，结果通过InterceptorCallback返回
 */
public interface InterceptorService extends IProvider {

    /**
     * Do interceptions
     */
    void doInterceptions(Postcard postcard, InterceptorCallback callback);

    /**
     * Inject something
     */
    void onNewPluginInject(Context ctx);
}
