// Provider table of the sign-in stand-in (stubs/information), in the generated style.
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.fenrorex.information.login.LoginInfoService;

import java.util.Map;

public class ARouter$$Providers$$information implements IProviderGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> providers) {
        providers.put("com.fenrorex.bridge.protocol.ILogin", RouteMeta.build(RouteType.PROVIDER, LoginInfoService.class, "/information/login/info", "information", null, -1, Integer.MIN_VALUE));
    }
}
