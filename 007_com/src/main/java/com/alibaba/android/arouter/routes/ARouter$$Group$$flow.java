/*
 * Registers the one route of group "flow", which maps the path "/flow/fenrorex/monitor" to the
 * provider FlowService so the router can find it by path once the root table names this group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenrorex.flow.monitor.FlowService;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class ARouter$$Group$$flow implements IRouteGroup {
  public ARouter$$Group$$flow() {
  }

  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/flow/fenrorex/monitor", RouteMeta.build(RouteType.PROVIDER, FlowService.class, "/flow/fenrorex/monitor", "flow", null, -1, -2147483648));
  }

  @Override
  public List<String> getKeys() {
    // Returns the same path that loadInto puts in the map, so the two strings must change
    // together.
    return Arrays.asList("/flow/fenrorex/monitor");
  }
}
