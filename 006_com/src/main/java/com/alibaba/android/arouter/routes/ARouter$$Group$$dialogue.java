/*
 * Registers the only route of the "dialogue" group, where the path "/dialogue/main" maps to an
 * activity route for ConvSingleActivity. getKeys reports that same single path, so any route
 * change has to be made in both methods.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenrorex.chat.activity.chat.ConvSingleActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class ARouter$$Group$$dialogue implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/dialogue/main", RouteMeta.build(RouteType.ACTIVITY, ConvSingleActivity.class, "/dialogue/main", "dialogue", null, -1, Integer.MIN_VALUE));
  }

  @Override
  public List<String> getKeys() {
    return Arrays.asList("/dialogue/main");
  }
}
