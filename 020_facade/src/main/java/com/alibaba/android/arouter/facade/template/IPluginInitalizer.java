/*
 * Declares three methods, each returning one provider, interceptor or route-root index.
 */
package com.alibaba.android.arouter.facade.template;

/**
 * Plugin initializer
 *
 */
public interface IPluginInitalizer {
    IProviderGroup initProviderIndex();
    
    IInterceptorGroup initInterceptorsIndex();

    IRouteRoot initRootIndex();
}
