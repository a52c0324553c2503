/*
 * Maps the path "/tool/main" to MainToolActivity in group "tool". loadInto adds the entry to the
 * caller's map, and getKeys returns that path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenrorex.mouitool.activity.MainToolActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class ARouter$$Group$$tool implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/tool/main", RouteMeta.build(RouteType.ACTIVITY, MainToolActivity.class, "/tool/main", "tool", null, -1, -2147483648));
  }

  @Override
  public List<String> getKeys() {
    // This must match the key put in loadInto, because both describe the same one-route group.
    return Arrays.asList("/tool/main");
  }
}
