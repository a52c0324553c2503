package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.fenrorex.settings.TestRoutes;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Test root: the groups of the test providers and targets.
 */
public class ARouter$$Root$$settingstest implements IRouteRoot {
    @Override
    public void loadInto(Map<String, List<Class<? extends IRouteGroup>>> routes) {
        for (String group : new String[]{"sim", "flow", "message", "dialogue", "intercom"}) {
            routes.computeIfAbsent(group, k -> new ArrayList<>()).add(TestRoutes.Group.class);
        }
    }
}
