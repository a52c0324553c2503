/*
 * Registers the country selection activity under the key "/Select/Country" in the map handed to
 * loadInto, and getKeys reports just that key. Nothing in the code ties the two methods together,
 * so adding or removing a key in one needs the same change in the other.
 */
package com.alibaba.android.arouter.routes;

import com.teldafen.mobile.yyanchor.login.phonenum.country.CountrySelectActivity;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ARouter$$Group$$Select$$anchor implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/Select/Country", RouteMeta.build(RouteType.ACTIVITY, CountrySelectActivity.class, "/select/country", "select", null, -1, Integer.MIN_VALUE, "undefined"));
  }

  @Override
  public List getKeys() {
    List list = new ArrayList();
    list.add("/Select/Country");
    return list;
  }
}
