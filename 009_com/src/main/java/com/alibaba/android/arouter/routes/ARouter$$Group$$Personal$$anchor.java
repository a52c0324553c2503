/*
 * Adds the single personal-settings route to the map given to loadInto, and getKeys returns that
 * same key. Unlike the login and country routes, its extra int is 8 rather than Integer.MIN_VALUE,
 * while its priority stays -1.
 */
package com.alibaba.android.arouter.routes;

import com.teldafen.mobile.yyanchor.setting.personalcenter.AnchorSettingActivity;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ARouter$$Group$$Personal$$anchor implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/Personal/Settings", RouteMeta.build(RouteType.ACTIVITY, AnchorSettingActivity.class, "/personal/settings", "personal", null, -1, 8, "undefined"));
  }

  @Override
  public List getKeys() {
    List list = new ArrayList();
    list.add("/Personal/Settings");
    return list;
  }
}
