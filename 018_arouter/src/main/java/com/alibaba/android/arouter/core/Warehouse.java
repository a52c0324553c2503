package com.alibaba.android.arouter.core;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * What the router has read from the route tables, and the providers it has started.
 */
public class Warehouse {
    /** Group name (first path segment) to the group tables of every module that has it. */
    public static final Map<String, List<Class<? extends IRouteGroup>>> groupsIndex = new HashMap<>();
    public static final Set<Class<?>> loadedGroups = new HashSet<>();
    public static final Map<String, RouteMeta> routes = new HashMap<>();

    /** Provider interface name to its route. */
    public static final Map<String, RouteMeta> providersIndex = new HashMap<>();
    public static final Map<Class<?>, IProvider> providers = new HashMap<>();

    /** Priority to the interceptors of that priority, in the order their tables were read. */
    public static final TreeMap<Integer, List<Class<? extends IInterceptor>>> interceptorsIndex = new TreeMap<>();

    /** Tables already read, so a table met twice (class path and plugin) counts once. */
    public static final Set<Class<?>> loadedTables = new HashSet<>();
}
