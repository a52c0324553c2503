/*
 * Bundles this module's three index objects (providers, interceptors and route root) behind one
 * initializer, so the router can reach them through a single class. Each method builds a new
 * instance on every call, with no caching, and never returns null.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.alibaba.android.arouter.facade.template.IPluginInitalizer;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

public class ARouter$$PluginInitalizer$$anchor implements IPluginInitalizer {
  @Override
  public IProviderGroup initProviderIndex() {
    IProviderGroup target = null;
    target = new ARouter$$Providers$$anchor();
    return target;
  }

  @Override
  public IInterceptorGroup initInterceptorsIndex() {
    IInterceptorGroup target = null;
    target = new ARouter$$Interceptors$$anchor();
    return target;
  }

  @Override
  public IRouteRoot initRootIndex() {
    IRouteRoot target = null;
    target = new ARouter$$Root$$anchor();
    return target;
  }
}
