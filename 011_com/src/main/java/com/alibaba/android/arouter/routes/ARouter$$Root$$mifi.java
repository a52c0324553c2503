/*
 * Adds the sim group's class to the root table under the group name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ARouter$$Root$$mifi implements IRouteRoot {
  @Override
  public void loadInto(Map<String, List<Class<? extends IRouteGroup>>> routes) {
    // computeIfAbsent keeps classes already listed under sim and appends this one, so calling this
    // twice lists the class twice.
    routes.computeIfAbsent("sim", k -> new ArrayList<>()).add(ARouter$$Group$$sim.class);
  }
}
