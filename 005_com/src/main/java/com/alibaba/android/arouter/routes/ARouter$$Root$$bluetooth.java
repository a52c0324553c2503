/*
 * Root index for the bluetooth group: loadInto appends the group class under key "bluetooth",
 * creating the list only when absent so other entries are kept.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ARouter$$Root$$bluetooth implements IRouteRoot {
  @Override
  public void loadInto(Map<String, List<Class<? extends IRouteGroup>>> routes) {
    routes.computeIfAbsent("bluetooth", k -> new ArrayList<>()).add(ARouter$$Group$$bluetooth.class);
  }
}
