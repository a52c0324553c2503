/*
 * Maps the group name "set" to the class whose loadInto registers that group's routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$oa_my implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // The key matches the group name "set" in that group's RouteMeta.
    routes.put("set", ARouter$$Group$$set.class);
  }
}
