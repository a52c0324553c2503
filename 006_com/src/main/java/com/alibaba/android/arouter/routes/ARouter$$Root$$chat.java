/*
 * Maps the group name "dialogue" to ARouter$$Group$$dialogue. computeIfAbsent creates that group's
 * list on first use, so entries already under the same name are kept rather than replaced.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ARouter$$Root$$chat implements IRouteRoot {
  @Override
  public void loadInto(Map<String, List<Class<? extends IRouteGroup>>> routes) {
    routes.computeIfAbsent("dialogue", k -> new ArrayList<>()).add(ARouter$$Group$$dialogue.class);
  }
}
