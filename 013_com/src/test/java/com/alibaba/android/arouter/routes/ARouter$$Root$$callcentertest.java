package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.fenrorex.callcenterui.Env;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Test root: routes of the parts not built here (login, dialogue, intercom). */
public class ARouter$$Root$$callcentertest implements IRouteRoot {

    @Override
    public void loadInto(Map<String, List<Class<? extends IRouteGroup>>> routes) {
        for (String group : new String[]{"information", "dialogue", "intercom"}) {
            routes.computeIfAbsent(group, k -> new ArrayList<>()).add(Group.class);
        }
    }

    public static class Group implements IRouteGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> atlas) {
            atlas.put("/information/login/info", RouteMeta.build(RouteType.PROVIDER, Env.Login.class, "/information/login/info", "information", null, -1, Integer.MIN_VALUE));
            atlas.put("/dialogue/main", RouteMeta.build(RouteType.ACTIVITY, Env.Target.class, "/dialogue/main", "dialogue", null, -1, Integer.MIN_VALUE));
            atlas.put("/intercom/main", RouteMeta.build(RouteType.ACTIVITY, Env.Target.class, "/intercom/main", "intercom", null, -1, Integer.MIN_VALUE));
        }

        @Override
        public List<String> getKeys() {
            return Arrays.asList("/information/login/info", "/dialogue/main", "/intercom/main");
        }
    }
}
