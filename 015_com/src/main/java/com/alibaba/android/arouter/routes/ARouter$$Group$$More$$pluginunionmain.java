package com.alibaba.android.arouter.routes;

import com.yy.mobile.router.service.RedPacketService;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ARouter$$Group$$More$$pluginunionmain implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/More/RedPacketHome", RouteMeta.build(RouteType.PROVIDER, RedPacketService.class, "/More/RedPacketHome", "More", null, -1, Integer.MIN_VALUE, "undefined"));
  }

  @Override
  public List<String> getKeys() {
    List<String> list = new ArrayList<String>();
    list.add("/More/RedPacketHome");
    return list;
  }
}
