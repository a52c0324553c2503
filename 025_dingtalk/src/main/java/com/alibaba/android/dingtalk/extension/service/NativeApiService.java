package com.alibaba.android.dingtalk.extension.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.dingtalk.extension.api.ApiCallback;
import com.alibaba.android.dingtalk.extension.api.ApiRequest;
import com.alibaba.android.dingtalk.extension.api.ApiResponse;
import com.alibaba.android.dingtalk.extension.api.OpenApiModule;
import com.alibaba.dingtalk.dingtalkframework.api.plugin.RegisterPlugin;

/**
 * <p>
 *     这是一个可以被动态接收注册的本地Api调用服务;<br/>
 *     你可以通过该服务快速的开发一套只针对Android系统的Api模块;
 * </p>
 * <p>
 *     然后通过{@link #registerApi(String, Class)}接口注册;
 * </p>
 * <p>
 * @see ApiRequest
 * @see ApiResponse
 * </p>
 */
@RegisterPlugin("open_nativeApiService")
public abstract class NativeApiService extends OpenService {

    /**
     * 注册Api
     *
     * @param apiName 注册Api名字
     * @param apiClazz api类
     */
    public abstract boolean registerApi(@NonNull String apiName, @NonNull Class<? extends OpenApiModule> apiClazz);

    /**
     * 同步调用注册的Api
     *
     * @param request 调用请求
     * @return 调用结果，可能为null
     * @see ApiRequest
     */
    @Nullable
    public abstract ApiResponse invoke(@NonNull ApiRequest request);

    /**
     * 异步调用注册的Api
     *
     * @param request 调用请求
     * @param callback 回调处理器
     * @see #invoke(ApiRequest)
     * @see ApiRequest
     */
    public abstract void invokeAsync(@NonNull ApiRequest request, @NonNull ApiCallback<ApiResponse> callback);

}
