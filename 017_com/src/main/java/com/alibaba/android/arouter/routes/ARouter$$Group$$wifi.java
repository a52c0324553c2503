package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenrorex.settings.activity.MainSettingGLWifiActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Route table for group "wifi": the table the route processor makes for MainSettingGLWifiActivity's
 * @Route("/wifi/main").
 */
public class ARouter$$Group$$wifi implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/wifi/main", RouteMeta.build(RouteType.ACTIVITY, MainSettingGLWifiActivity.class, "/wifi/main", "wifi", null, -1, -2147483648));
  }

  @Override
  public List<String> getKeys() {
    return Arrays.asList("/wifi/main");
  }
}
