/*
 * Registers the picbook route group with ARouter: loadInto maps the path /picbook/detail to
 * PicBookDetailActivity as an activity route in group picbook, and getKeys returns that same
 * single path so both describe one route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import obdeto.detail.PicBookDetailActivity;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ARouter$$Group$$picbook implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/picbook/detail", RouteMeta.build(RouteType.ACTIVITY, PicBookDetailActivity.class, "/picbook/detail", "picbook", null, -1, -2147483648));
  }

  @Override
  public List<String> getKeys() {
    return Collections.singletonList("/picbook/detail");
  }
}
