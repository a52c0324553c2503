/*
 * Registers one provider route, "/callcenter/account" in group "callcenter", that resolves to
 * CallCenterAcountUtil. It also reports that path as the group's only key. The root class in this
 * package points the "callcenter" group name at this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenrorex.callcenterui.util.CallCenterAcountUtil;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class ARouter$$Group$$callcenter implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/callcenter/account", RouteMeta.build(RouteType.PROVIDER, CallCenterAcountUtil.class, "/callcenter/account", "callcenter", null, -1, Integer.MIN_VALUE));
    }

    @Override
    public List<String> getKeys() {
        // The key list must name the same paths that loadInto puts in the map, so a new route
        // needs adding in both places.
        return Arrays.asList("/callcenter/account");
    }
}
