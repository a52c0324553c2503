package com.alibaba.android.arouter.facade.template;

import com.alibaba.android.arouter.facade.model.RouteMeta;

import java.util.Map;

/**
 * Provider index: interface name to the route of its implementation.
 */
public interface IProviderGroup {

    void loadInto(Map<String, RouteMeta> providers);
}
