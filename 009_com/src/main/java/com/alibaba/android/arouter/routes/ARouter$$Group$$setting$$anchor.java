/*
 * Supplies the about page and the account-and-security page as activity routes, keyed by
 * mixed-case paths while their stored paths are lower-case. getKeys returns both keys in the order
 * they are put.
 */
package com.alibaba.android.arouter.routes;

import com.teldafen.mobile.yyanchor.setting.about.AboutUsActivity;
import com.teldafen.mobile.yyanchor.setting.safecenter.ui.SafeCenterActivity;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ARouter$$Group$$setting$$anchor implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/setting/aboutUs", RouteMeta.build(RouteType.ACTIVITY, AboutUsActivity.class, "/setting/aboutus", "setting", null, -1, Integer.MIN_VALUE, "关于我们"));
    // The anonymous HashMap declares two parameter names for this route, both with type code 0,
    // and it is built anew each time loadInto runs.
    atlas.put("/setting/safeCenter", RouteMeta.build(RouteType.ACTIVITY, SafeCenterActivity.class, "/setting/safecenter", "setting", new HashMap<String, Integer>() {{put("enableRealName", 0); put("enableBindPhone", 0); }}, -1, Integer.MIN_VALUE, "账号与安全"));
  }

  @Override
  public List getKeys() {
    List list = new ArrayList();
    list.add("/setting/aboutUs");
    list.add("/setting/safeCenter");
    return list;
  }
}
