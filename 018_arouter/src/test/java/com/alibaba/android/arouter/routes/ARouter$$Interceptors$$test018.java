package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.ARouterTest;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;

import java.util.Map;

public class ARouter$$Interceptors$$test018 implements IInterceptorGroup {
    @Override
    public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
        interceptors.put(7, ARouterTest.GateInterceptor.class);
        interceptors.put(3, ARouterTest.LogInterceptor.class);
    }
}
