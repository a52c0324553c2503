/*
 * Maps the path "/measure/main" to MainToolMeansureActivity in group "measure". loadInto adds that
 * one entry to the caller's map, and getKeys lists the same single path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenrorex.mouitool.activity.MainToolMeansureActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class ARouter$$Group$$measure implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/measure/main", RouteMeta.build(RouteType.ACTIVITY, MainToolMeansureActivity.class, "/measure/main", "measure", null, -1, -2147483648));
  }

  @Override
  public List<String> getKeys() {
    // This must match the key put in loadInto, because both describe the same one-route group.
    return Arrays.asList("/measure/main");
  }
}
