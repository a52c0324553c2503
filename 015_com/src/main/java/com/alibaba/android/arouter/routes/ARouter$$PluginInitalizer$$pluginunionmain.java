package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.alibaba.android.arouter.facade.template.IPluginInitalizer;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

public class ARouter$$PluginInitalizer$$pluginunionmain implements IPluginInitalizer {
  @Override
  public IProviderGroup initProviderIndex() {
    return new ARouter$$Providers$$pluginunionmain();
  }

  @Override
  public IInterceptorGroup initInterceptorsIndex() {
    return new ARouter$$Interceptors$$pluginunionmain();
  }

  @Override
  public IRouteRoot initRootIndex() {
    return new ARouter$$Root$$pluginunionmain();
  }
}
