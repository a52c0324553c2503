// Route root of the sign-in stand-in (stubs/information), in the generated style fitted to 020's IRouteRoot.
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ARouter$$Root$$information implements IRouteRoot {
    @Override
    public void loadInto(Map<String, List<Class<? extends IRouteGroup>>> routes) {
        routes.computeIfAbsent("information", k -> new ArrayList<>()).add(ARouter$$Group$$information.class);
    }
}
