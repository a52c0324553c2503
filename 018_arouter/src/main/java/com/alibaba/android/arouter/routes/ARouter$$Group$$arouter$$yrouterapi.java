/*
 * Puts metadata for two provider routes in the "arouter" group, the autowired and interceptor
 * services, into a caller's map keyed by path, and lists those paths.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.core.AutowiredServiceImpl;
import com.alibaba.android.arouter.core.InterceptorServiceImpl;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ARouter$$Group$$arouter$$yrouterapi implements IRouteGroup {

    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The map key repeats the path given to RouteMeta.build; putting a key already present
        // replaces its earlier entry.
        atlas.put("/arouter/service/autowired", RouteMeta.build(RouteType.PROVIDER, AutowiredServiceImpl.class, "", "/arouter/service/autowired", "arouter", null, -1, Integer.MIN_VALUE, "undefined"));
        atlas.put("/arouter/service/interceptor", RouteMeta.build(RouteType.PROVIDER, InterceptorServiceImpl.class, "", "/arouter/service/interceptor", "arouter", null, -1, Integer.MIN_VALUE, "undefined"));
    }

    @Override
    public List getKeys() {
        // Builds a new list on each call, holding the paths loadInto puts, in the same order.
        List list = new ArrayList();
        list.add("/arouter/service/autowired");
        list.add("/arouter/service/interceptor");
        return list;
    }

}
