package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The tests' SIM provider, found the way the SIM module's table is. */
public class ARouter$$Root$$msgtest implements IRouteRoot {
  @Override
  public void loadInto(Map<String, List<Class<? extends IRouteGroup>>> routes) {
    routes.computeIfAbsent("sim", k -> new ArrayList<>()).add(ARouter$$Group$$simtest.class);
  }
}
