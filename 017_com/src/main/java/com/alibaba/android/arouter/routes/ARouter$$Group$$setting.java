/*
 * Registers the four provider routes of the "setting" group into a path-keyed map from the router,
 * each pointing at its implementing class. loadInto fills the map and getKeys reports the same
 * four paths, so the two lists must change together. The same classes and paths also appear in the
 * provider index keyed by interface name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenrorex.settings.arouter.ResetWifiApArouter;
import com.fenrorex.settings.arouter.SMSArouter;
import com.fenrorex.settings.arouter.SystemLanguageArouter;
import com.fenrorex.settings.arouter.UpdateArouter;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class ARouter$$Group$$setting implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each key repeats the path passed to build, and the group argument matches the path's first
    // segment.
    atlas.put("/setting/language", RouteMeta.build(RouteType.PROVIDER, SystemLanguageArouter.class, "/setting/language", "setting", null, -1, -2147483648));
    atlas.put("/setting/resetwifiap", RouteMeta.build(RouteType.PROVIDER, ResetWifiApArouter.class, "/setting/resetwifiap", "setting", null, -1, -2147483648));
    atlas.put("/setting/smscount", RouteMeta.build(RouteType.PROVIDER, SMSArouter.class, "/setting/smscount", "setting", null, -1, -2147483648));
    atlas.put("/setting/updateable", RouteMeta.build(RouteType.PROVIDER, UpdateArouter.class, "/setting/updateable", "setting", null, -1, -2147483648));
  }

  @Override
  public List<String> getKeys() {
    return Arrays.asList("/setting/language", "/setting/resetwifiap", "/setting/smscount", "/setting/updateable");
  }
}
