/*
 * Registers the one "settings" route, which maps /settings/main to MainSettingsActivity as an
 * activity route; getKeys lists that path and must stay equal to the keys that loadInto puts.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenrorex.settings.activity.MainSettingsActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class ARouter$$Group$$settings implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/settings/main", RouteMeta.build(RouteType.ACTIVITY, MainSettingsActivity.class, "/settings/main", "settings", null, -1, -2147483648));
  }

  @Override
  public List<String> getKeys() {
    return Arrays.asList("/settings/main");
  }
}
