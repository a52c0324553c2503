/*
 * The root table tells the router which class holds the routes of group "flow".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ARouter$$Root$$monitor implements IRouteRoot {
  public ARouter$$Root$$monitor() {
  }

  public void loadInto(Map<String, List<Class<? extends IRouteGroup>>> routes) {
    // computeIfAbsent keeps any list another root already built for this group name, and adding
    // appends this class without replacing those entries.
    routes.computeIfAbsent("flow", k -> new ArrayList<>()).add(ARouter$$Group$$flow.class);
  }
}
