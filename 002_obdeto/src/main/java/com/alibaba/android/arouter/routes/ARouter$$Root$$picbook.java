/*
 * Tells ARouter which group class serves the picbook group, by appending ARouter$$Group$$picbook
 * to that group's list in the shared routes map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ARouter$$Root$$picbook implements IRouteRoot {
  @Override
  public void loadInto(Map<String, List<Class<? extends IRouteGroup>>> routes) {
    List<Class<? extends IRouteGroup>> list = routes.get("picbook");
    // A new list is created only when the group has none yet; calling loadInto twice appends the
    // class twice.
    if (list == null) {
      list = new ArrayList<Class<? extends IRouteGroup>>();
    }
    list.add(ARouter$$Group$$picbook.class);
    routes.put("picbook", list);
  }
}
