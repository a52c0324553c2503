package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.alibaba.android.arouter.facade.template.IPluginInitalizer;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

/** The live-room plugin declares no routes, providers or interceptors: every index is empty (null). */
public class ARouter$$PluginInitalizer$$pluginunionlive implements IPluginInitalizer {
  @Override
  public IProviderGroup initProviderIndex() {
    return null;
  }

  @Override
  public IInterceptorGroup initInterceptorsIndex() {
    return null;
  }

  @Override
  public IRouteRoot initRootIndex() {
    return null;
  }
}
