/*
 * Registers the two login screens of this group into the router's route map and reports the same
 * keys through getKeys. Each map entry binds a mixed-case key to an activity class, route type,
 * lower-cased path and metadata, so a key added to loadInto must also be added to getKeys.
 */
package com.alibaba.android.arouter.routes;

import com.teldafen.mobile.yyanchor.login.phonenum.MobilePhoneNumLoginActivity;
import com.teldafen.mobile.yyanchor.login.ui.LoginActivity;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ARouter$$Group$$Login$$anchor implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/Login/Main", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/login/main", "login", null, -1, Integer.MIN_VALUE, "登录页"));
    atlas.put("/Login/PhoneNum", RouteMeta.build(RouteType.ACTIVITY, MobilePhoneNumLoginActivity.class, "/login/phonenum", "login", null, -1, Integer.MIN_VALUE, "手机短信验证码登录页"));
  }

  @Override
  public List getKeys() {
    List list = new ArrayList();
    list.add("/Login/Main");
    list.add("/Login/PhoneNum");
    return list;
  }
}
