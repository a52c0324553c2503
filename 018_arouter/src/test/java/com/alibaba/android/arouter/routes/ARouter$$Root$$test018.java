package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ARouter$$Root$$test018 implements IRouteRoot {
    @Override
    public void loadInto(Map<String, List<Class<? extends IRouteGroup>>> routes) {
        List<Class<? extends IRouteGroup>> list = new ArrayList<>();
        list.add(ARouter$$Group$$test$$test018.class);
        routes.put("test", list);
    }
}
