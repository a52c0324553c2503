/*
 * Registers the sim group's single provider route, mapping its path to SIMManager, and returns
 * that same path as the group's only key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenrorex.mifi.ucloudlink.sim.SIMManager;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class ARouter$$Group$$sim implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key repeats the path passed to build, and the group name must match the one the root
    // table registers.
    atlas.put("/sim/ucloudlink/manager", RouteMeta.build(RouteType.PROVIDER, SIMManager.class, "/sim/ucloudlink/manager", "sim", null, -1, Integer.MIN_VALUE));
  }

  @Override
  public List<String> getKeys() {
    return Arrays.asList("/sim/ucloudlink/manager");
  }
}
