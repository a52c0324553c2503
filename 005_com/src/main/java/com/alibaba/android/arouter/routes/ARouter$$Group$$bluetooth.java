package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenrorex.bluetooth.activity.MainSettingBleActivity;

import java.util.Map;

/**
 * Route table for group "bluetooth".
 */
public class ARouter$$Group$$bluetooth implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Maps "/bluetooth/main" to MainSettingBleActivity. The group argument must match the path's
    // first segment.
    atlas.put("/bluetooth/main", RouteMeta.build(RouteType.ACTIVITY, MainSettingBleActivity.class, "/bluetooth/main", "bluetooth", null, -1, Integer.MIN_VALUE));
  }
}
