package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ARouter$$Root$$pluginunionmain implements IRouteRoot {
  @Override
  public void loadInto(Map<String, List<Class<? extends IRouteGroup>>> routes) {
    List<Class<? extends IRouteGroup>> list;
    list = routes.get("Entrance");
    if (list == null) {
      list = new ArrayList<Class<? extends IRouteGroup>>();
    }
    list.add(ARouter$$Group$$Entrance$$pluginunionmain.class);
    routes.put("Entrance", list);
    list = routes.get("Login");
    if (list == null) {
      list = new ArrayList<Class<? extends IRouteGroup>>();
    }
    list.add(ARouter$$Group$$Login$$pluginunionmain.class);
    routes.put("Login", list);
    list = routes.get("More");
    if (list == null) {
      list = new ArrayList<Class<? extends IRouteGroup>>();
    }
    list.add(ARouter$$Group$$More$$pluginunionmain.class);
    routes.put("More", list);
    list = routes.get("PluginBridge");
    if (list == null) {
      list = new ArrayList<Class<? extends IRouteGroup>>();
    }
    list.add(ARouter$$Group$$PluginBridge$$pluginunionmain.class);
    routes.put("PluginBridge", list);
    list = routes.get("test");
    if (list == null) {
      list = new ArrayList<Class<? extends IRouteGroup>>();
    }
    list.add(ARouter$$Group$$test$$pluginunionmain.class);
    routes.put("test", list);
  }
}
