/*
 * Registers the routes of the "education3" group: ARouter calls loadInto to map the path
 * "/education3/aipractice" to AIPracticeActivity as an activity route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenrorex.education.aipractice.ui.activity.AIPracticeActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class ARouter$$Group$$education3 implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/education3/aipractice", RouteMeta.build(RouteType.ACTIVITY, AIPracticeActivity.class, "/education3/aipractice", "education3", null, -1, Integer.MIN_VALUE));
  }

  @Override
  public List<String> getKeys() {
    // Lists the same single path that loadInto registers, so the keys and the map stay in step.
    return Arrays.asList("/education3/aipractice");
  }
}
