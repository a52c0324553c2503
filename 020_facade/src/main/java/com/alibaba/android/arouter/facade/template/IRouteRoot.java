package com.alibaba.android.arouter.facade.template;

import java.util.List;
import java.util.Map;

/**
 * 根，映射组和IRouteGroup
 * Root element, Länder
 *
 * IRouteRoot：分组名到IRouteGroup类列表的映射
 * IRouteGroup：分组内的路由表，path到RouteMeta实例
 */
public interface IRouteRoot {

    /**
     * Load routes to input
     *
     * @param atlas input
     */
    void loadInto(Map<String, List<Class<? extends IRouteGroup>>> atlas);
}
