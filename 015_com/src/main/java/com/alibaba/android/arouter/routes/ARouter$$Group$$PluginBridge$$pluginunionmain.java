package com.alibaba.android.arouter.routes;

import com.yy.mobile.router.service.PluginBridgeActionService;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ARouter$$Group$$PluginBridge$$pluginunionmain implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/PluginBridge/Entry", RouteMeta.build(RouteType.PROVIDER, PluginBridgeActionService.class, "/PluginBridge/Entry", "PluginBridge", null, -1, Integer.MIN_VALUE, "undefined"));
  }

  @Override
  public List<String> getKeys() {
    List<String> list = new ArrayList<String>();
    list.add("/PluginBridge/Entry");
    return list;
  }
}
