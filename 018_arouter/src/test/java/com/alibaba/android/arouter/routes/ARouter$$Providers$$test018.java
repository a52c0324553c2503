package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.ARouterTest;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

public class ARouter$$Providers$$test018 implements IProviderGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> providers) {
        providers.put("com.alibaba.android.arouter.facade.service.SerializationService", RouteMeta.build(RouteType.PROVIDER, ARouterTest.TestSerialization.class, "/test/serialization", "test", null, -1, Integer.MIN_VALUE));
        providers.put("com.alibaba.android.arouter.facade.service.DegradeService", RouteMeta.build(RouteType.PROVIDER, ARouterTest.TestDegrade.class, "/arouter/service/degrade", "arouter", null, -1, Integer.MIN_VALUE));
    }
}
