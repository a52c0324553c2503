/*
 * Maps an interface name to the SIMManager provider, so a lookup by service type finds the same
 * route that the sim group registers by path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.fenrorex.mifi.ucloudlink.sim.SIMManager;

import java.util.Map;

public class ARouter$$Providers$$mifi implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The key is an interface name, not the route path.
    providers.put("com.fenrorex.bridge.sim.ISIMManager", RouteMeta.build(RouteType.PROVIDER, SIMManager.class, "/sim/ucloudlink/manager", "sim", null, -1, Integer.MIN_VALUE));
  }
}
