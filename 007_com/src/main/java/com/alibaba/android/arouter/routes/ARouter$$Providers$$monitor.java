/*
 * Maps the bridge interface name to the FlowService route metadata, so callers can get the
 * provider by its interface type instead of by path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.fenrorex.flow.monitor.FlowService;

import java.util.Map;

public class ARouter$$Providers$$monitor implements IProviderGroup {
  public ARouter$$Providers$$monitor() {
  }

  public void loadInto(Map<String, RouteMeta> providers) {
    // The path and group here must match the entry in the flow group table, or the provider will
    // not resolve to it.
    providers.put("com.fenrorex.bridge.flow.IFlowService", RouteMeta.build(RouteType.PROVIDER, FlowService.class, "/flow/fenrorex/monitor", "flow", null, -1, -2147483648));
  }
}
