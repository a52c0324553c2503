package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenrorex.msgmanager.TestSims;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class ARouter$$Group$$simtest implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/sim/ucloudlink/manager", RouteMeta.build(RouteType.PROVIDER, TestSims.class, "/sim/ucloudlink/manager", "sim", null, -1, Integer.MIN_VALUE));
  }

  @Override
  public List<String> getKeys() {
    return Arrays.asList("/sim/ucloudlink/manager");
  }
}
