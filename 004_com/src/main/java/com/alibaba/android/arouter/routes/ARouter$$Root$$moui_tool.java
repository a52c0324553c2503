/*
 * Links each group name (exchange, measure and tool) to the one class that loads that group's
 * routes, by appending the class to the list kept for the name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ARouter$$Root$$moui_tool implements IRouteRoot {
  @Override
  public void loadInto(Map<String, List<Class<? extends IRouteGroup>>> routes) {
    // computeIfAbsent keeps a list already present for the name and appends to it rather than
    // replacing it.
    routes.computeIfAbsent("exchange", k -> new ArrayList<>()).add(ARouter$$Group$$exchange.class);
    routes.computeIfAbsent("measure", k -> new ArrayList<>()).add(ARouter$$Group$$measure.class);
    routes.computeIfAbsent("tool", k -> new ArrayList<>()).add(ARouter$$Group$$tool.class);
  }
}
