/*
 * Maps each group name to the list of group classes that hold its routes. computeIfAbsent appends
 * rather than replaces, so another root filling the same map under an equal name keeps both
 * classes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ARouter$$Root$$settings implements IRouteRoot {
  @Override
  public void loadInto(Map<String, List<Class<? extends IRouteGroup>>> routes) {
    routes.computeIfAbsent("setting", k -> new ArrayList<>()).add(ARouter$$Group$$setting.class);
    routes.computeIfAbsent("settings", k -> new ArrayList<>()).add(ARouter$$Group$$settings.class);
    routes.computeIfAbsent("wifi", k -> new ArrayList<>()).add(ARouter$$Group$$wifi.class);
  }
}
