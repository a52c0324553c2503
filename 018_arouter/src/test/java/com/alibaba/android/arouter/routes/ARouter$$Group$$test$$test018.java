package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.ARouterTest;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ARouter$$Group$$test$$test018 implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/test/page", RouteMeta.build(RouteType.ACTIVITY, ARouterTest.RoutedActivity.class, "", "/test/page", "test", Collections.singletonMap("flag", 0), -1, Integer.MIN_VALUE, "page"));
        atlas.put("/test/locked", RouteMeta.build(RouteType.ACTIVITY, ARouterTest.RoutedActivity.class, "/test/locked", "test", null, -1, Integer.MIN_VALUE));
        atlas.put("/test/serialization", RouteMeta.build(RouteType.PROVIDER, ARouterTest.TestSerialization.class, "/test/serialization", "test", null, -1, Integer.MIN_VALUE, "undefined"));
        atlas.put("/test/business", RouteMeta.build(RouteType.PROVIDER, ARouterTest.TestBusiness.class, "/test/business", "test", null, -1, Integer.MIN_VALUE, "undefined"));
    }

    @Override
    public List<String> getKeys() {
        return Arrays.asList("/test/page", "/test/locked", "/test/serialization", "/test/business");
    }
}
