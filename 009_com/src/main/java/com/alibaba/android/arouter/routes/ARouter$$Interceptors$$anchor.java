/*
 * Gives the router one interceptor class under priority key 10; in a plain map, a second put with
 * key 10 would replace it.
 */
package com.alibaba.android.arouter.routes;

import com.teldafen.mobile.yyanchor.core.anchorlive.AnchorLiveRouterInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;

import java.util.Map;

public class ARouter$$Interceptors$$anchor implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    interceptors.put(10, AnchorLiveRouterInterceptor.class);
  }
}
