package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Links the group name education3 to the class that loads its routes on first use.
 */
public class ARouter$$Root$$education_aipractice implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("education3", ARouter$$Group$$education3.class);
  }
}
