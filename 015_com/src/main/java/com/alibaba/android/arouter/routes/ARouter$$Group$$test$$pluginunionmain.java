package com.alibaba.android.arouter.routes;

import com.yy.mobile.router.service.TestLiveService;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ARouter$$Group$$test$$pluginunionmain implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/test/live/service", RouteMeta.build(RouteType.PROVIDER, TestLiveService.class, "/test/live/service", "test", null, -1, Integer.MIN_VALUE, "undefined"));
  }

  @Override
  public List<String> getKeys() {
    List<String> list = new ArrayList<String>();
    list.add("/test/live/service");
    return list;
  }
}
