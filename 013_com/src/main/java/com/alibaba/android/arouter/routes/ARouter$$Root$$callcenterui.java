/*
 * Tells the router that routes for the group name "callcenter" are described by
 * ARouter$$Group$$callcenter.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ARouter$$Root$$callcenterui implements IRouteRoot {
    @Override
    public void loadInto(Map<String, List<Class<? extends IRouteGroup>>> routes) {
        // computeIfAbsent appends to any list already held under "callcenter" instead of replacing
        // it, so other group classes for that name are kept.
        routes.computeIfAbsent("callcenter", k -> new ArrayList<>()).add(ARouter$$Group$$callcenter.class);
    }
}
