// Route group of the sign-in stand-in (stubs/information), in the generated style fitted to 020's IRouteGroup.
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenrorex.information.login.LoginInfoService;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class ARouter$$Group$$information implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/information/login/info", RouteMeta.build(RouteType.PROVIDER, LoginInfoService.class, "/information/login/info", "information", null, -1, Integer.MIN_VALUE));
    }

    @Override
    public List<String> getKeys() {
        return Arrays.asList("/information/login/info");
    }
}
