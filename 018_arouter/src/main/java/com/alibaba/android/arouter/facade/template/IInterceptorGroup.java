package com.alibaba.android.arouter.facade.template;

import java.util.Map;

/**
 * Interceptor index: priority (lower runs first) to interceptor class.
 */
public interface IInterceptorGroup {

    void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors);
}
