package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.fenrorex.moui.common.RouteTargets;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Test root: the groups of the targets the common module jumps to (dialogue, intercom, SOS store).
 */
public class ARouter$$Root$$commontest implements IRouteRoot {

    @Override
    public void loadInto(Map<String, List<Class<? extends IRouteGroup>>> routes) {
        for (String group : new String[]{"dialogue", "intercom", "message"}) {
            List<Class<? extends IRouteGroup>> list = routes.get(group);
            if (list == null) list = new ArrayList<>();
            list.add(RouteTargets.Group.class);
            routes.put(group, list);
        }
    }
}
