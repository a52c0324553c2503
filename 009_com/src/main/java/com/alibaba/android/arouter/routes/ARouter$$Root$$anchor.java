/*
 * Maps the group names Login, Personal and setting to the group classes that load their routes, so
 * the router can find a group's loader class from its name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ARouter$$Root$$anchor implements IRouteRoot {
  @Override
  public void loadInto(Map<String, List<Class<? extends IRouteGroup>>> routes) {
    // Each name goes through get-or-create: a list already put by another module is appended to
    // rather than replaced, and put stores the list back either way.
    List<Class<? extends IRouteGroup>> list = routes.get("Login");
    if (list == null) {
      list = new ArrayList<Class<? extends IRouteGroup>>();
    }
    list.add(ARouter$$Group$$Login$$anchor.class);
    routes.put("Login", list);
    list = routes.get("Personal");
    if (list == null) {
      list = new ArrayList<Class<? extends IRouteGroup>>();
    }
    list.add(ARouter$$Group$$Personal$$anchor.class);
    routes.put("Personal", list);
    list = routes.get("setting");
    if (list == null) {
      list = new ArrayList<Class<? extends IRouteGroup>>();
    }
    list.add(ARouter$$Group$$setting$$anchor.class);
    routes.put("setting", list);
  }
}
