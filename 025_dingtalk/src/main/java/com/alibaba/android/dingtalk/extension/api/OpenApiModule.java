/*
 * Base for a module that exposes named APIs. Subclasses register OpenApi entries in init().
 * Callers check support by name and sync flag, then dispatch through one of the process overloads.
 */
package com.alibaba.android.dingtalk.extension.api;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 扩展点Api 开放的模块集合
 */
public abstract class OpenApiModule {

    /**
     * 小应用Api定义
     */
    public static class OpenApi {
        private final String name;
        private final boolean sync;

        public OpenApi(@NonNull String name) {
            this.name = name;
            this.sync = false;
        }

        public OpenApi(@NonNull String name, boolean sync) {
            this.name = name;
            this.sync = sync;
        }

        @NonNull
        public String getName() {
            return name;
        }

        public boolean isSync() {
            return sync;
        }
    }

    /**
     * 已支持的小应用 Api 列表
     */
    private final Map<String, OpenApi> mSupportApis = new HashMap<>(0);

    /**
     * init() runs during construction, after mSupportApis is ready but before subclass field
     * initialisers run, so init must not rely on subclass fields.
     */
    public OpenApiModule() {
        init();
    }

    /**
     * 初始化小应用Api，在此方法中添加想要开放的Api
     */
    public abstract void init();

    /**
     * 当前开放模块支持的 Api 集合
     */
    @NonNull
    public final List<OpenApi> getSupportApis() {
        // Returns a new copy, in HashMap iteration order, which is not defined.
        return new ArrayList<>(mSupportApis.values());
    }

    /**
     * 判断此Api名是否是当前开发模块支持的方法
     */
    public final boolean isSupportApi(String api, boolean sync) {
        OpenApi openApi = mSupportApis.get(api);
        // Name and sync mode must both match, so an API registered as async is not supported for a
        // sync call.
        return openApi != null && openApi.sync == sync;
    }

    /**
     * 添加一个小应用Api
     */
    protected final void addApi(@NonNull OpenApi api) {
        // Registering the same name again replaces the earlier entry.
        mSupportApis.put(api.name, api);
    }

    /**
     * 用于处理同步调用，默认返回不支持
     */
    public ApiResponse process(@NonNull String bundleId, @NonNull ApiRequest request){
        // Reports ERROR with NOT_SUPPORT unless overridden.
        return new ApiResponse(ApiResponse.Type.ERROR, ApiResponse.NOT_SUPPORT);
    }

    /**
     * 用于处理异步调用
     */
    public abstract void process(@NonNull String bundleId, @NonNull ApiRequest request, @NonNull ApiCallback<ApiResponse> callback);

}
