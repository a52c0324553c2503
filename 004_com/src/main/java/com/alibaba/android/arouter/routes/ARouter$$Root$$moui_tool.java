package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$moui_tool implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Each group name maps to the class whose loadInto fills that group's paths, and must match
    // their group string.
    routes.put("exchange", ARouter$$Group$$exchange.class);
    routes.put("measure", ARouter$$Group$$measure.class);
    routes.put("tool", ARouter$$Group$$tool.class);
  }
}
