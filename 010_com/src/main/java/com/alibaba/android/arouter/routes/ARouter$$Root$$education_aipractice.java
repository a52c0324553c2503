/*
 * Root index mapping the group name "education3" to ARouter$$Group$$education3, whose loadInto
 * then supplies that group's routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ARouter$$Root$$education_aipractice implements IRouteRoot {
  @Override
  public void loadInto(Map<String, List<Class<? extends IRouteGroup>>> routes) {
    // computeIfAbsent appends rather than replaces, so other group classes already listed under
    // "education3" are kept.
    routes.computeIfAbsent("education3", k -> new ArrayList<>()).add(ARouter$$Group$$education3.class);
  }
}
