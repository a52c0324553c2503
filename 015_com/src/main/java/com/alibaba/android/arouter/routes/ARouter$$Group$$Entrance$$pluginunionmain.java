package com.alibaba.android.arouter.routes;

import com.yy.mobile.router.service.FragmentRouteService;
import com.yy.mobile.router.EntranceRedirectProvider;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ARouter$$Group$$Entrance$$pluginunionmain implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/Entrance/Fragment", RouteMeta.build(RouteType.PROVIDER, FragmentRouteService.class, "/Entrance/Fragment", "Entrance", null, -1, Integer.MIN_VALUE, "undefined"));
    atlas.put("/Entrance/Redirect", RouteMeta.build(RouteType.PROVIDER, EntranceRedirectProvider.class, "/Entrance/Redirect", "Entrance", null, -1, Integer.MIN_VALUE, "undefined"));
  }

  @Override
  public List<String> getKeys() {
    List<String> list = new ArrayList<String>();
    list.add("/Entrance/Fragment");
    list.add("/Entrance/Redirect");
    return list;
  }
}
