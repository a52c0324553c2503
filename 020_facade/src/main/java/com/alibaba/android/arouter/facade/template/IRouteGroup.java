package com.alibaba.android.arouter.facade.template;

import com.alibaba.android.arouter.facade.model.RouteMeta;

import java.util.List;
import java.util.Map;

/**
 * Route group, Städte
 *
 */
public interface IRouteGroup {

    /**
     * Load routes to input
     *
     * @param atlas input
     */
    void loadInto(Map<String, RouteMeta> atlas);

    /**
     * A List is returned, so the type itself allows duplicate and ordered keys.
     */
    List<String> getKeys();
}
