/*
 * Registers the bluetooth route group: loadInto puts one activity entry under /bluetooth/main into
 * the shared route map, and getKeys returns that same path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenrorex.settings.activity.bluetooth.MainSettingBleActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class ARouter$$Group$$bluetooth implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path appears both as the key and inside the RouteMeta, and must match the string getKeys
    // returns.
    atlas.put("/bluetooth/main", RouteMeta.build(RouteType.ACTIVITY, MainSettingBleActivity.class, "/bluetooth/main", "bluetooth", null, -1, Integer.MIN_VALUE));
  }

  @Override
  public List<String> getKeys() {
    return Arrays.asList("/bluetooth/main");
  }
}
