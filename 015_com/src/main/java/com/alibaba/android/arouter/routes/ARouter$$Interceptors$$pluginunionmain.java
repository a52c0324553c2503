/*
 * Registers four interceptor classes for this module with the router, each keyed by an integer.
 * The router fills the supplied map from this group when it loads interceptors.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.yy.mobile.router.NetworkCheckInterceptor;
import com.yy.mobile.router.interceptor.FragmentConvertActivityInterceptor;
import com.yy.mobile.router.interceptor.LoginCheckInterceptor;
import com.yy.mobile.router.interceptor.MainActivityInterceptor;

import java.util.Map;

public class ARouter$$Interceptors$$pluginunionmain implements IInterceptorGroup {
    public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
        // Each integer key holds one class, so each interceptor needs its own number; putting
        // another class under a used key replaces that entry.
        interceptors.put(3, MainActivityInterceptor.class);
        interceptors.put(5, LoginCheckInterceptor.class);
        interceptors.put(6, NetworkCheckInterceptor.class);
        interceptors.put(10, FragmentConvertActivityInterceptor.class);
    }
}
