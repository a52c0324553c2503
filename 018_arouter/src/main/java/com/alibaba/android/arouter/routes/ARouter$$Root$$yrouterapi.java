package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Root of module yrouterapi: puts its "arouter" group (the router's own services) in the index.
 */
public class ARouter$$Root$$yrouterapi implements IRouteRoot {
    @Override
    public void loadInto(Map<String, List<Class<? extends IRouteGroup>>> routes) {
        List<Class<? extends IRouteGroup>> list = routes.get("arouter");
        if (list == null) {
            list = new ArrayList<Class<? extends IRouteGroup>>();
        }
        list.add(ARouter$$Group$$arouter$$yrouterapi.class);
        routes.put("arouter", list);
    }
}
