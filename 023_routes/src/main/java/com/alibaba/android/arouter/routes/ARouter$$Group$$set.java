/*
 * Fills a route table with one entry for the "set" group, pointing at SetActivity as an activity
 * destination.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gymchina.manager.set.SetActivity;

import java.util.Map;

public class ARouter$$Group$$set implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key and the path inside RouteMeta are the same string, so editing one alone breaks
    // lookup.
    atlas.put("/set/activity/set", RouteMeta.build(RouteType.ACTIVITY, SetActivity.class, "/set/activity/set", "set", null, -1, Integer.MIN_VALUE));
  }
}
