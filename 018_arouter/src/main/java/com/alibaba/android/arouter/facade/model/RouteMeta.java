package com.alibaba.android.arouter.facade.model;

import com.alibaba.android.arouter.facade.enums.RouteType;

import java.util.Map;

/**
 * One route of a generated table: what kind of target, which class, under which path.
 */
public class RouteMeta {
    private RouteType type;
    private Class<?> destination;
    private String authority;       // leading argument of the 9-argument tables; empty there
    private String path;
    private String group;
    private Map<String, Integer> paramsType;   // parameter name to type (0 = boolean)
    private int priority = -1;
    private int extra;
    private String name;

    public RouteMeta() {
    }

    /** Tables of the stock generator (7 arguments). */
    public static RouteMeta build(RouteType type, Class<?> destination, String path, String group,
                                  Map<String, Integer> paramsType, int priority, int extra) {
        return build(type, destination, "", path, group, paramsType, priority, extra, null);
    }

    /** Tables with a route name (8 arguments). */
    public static RouteMeta build(RouteType type, Class<?> destination, String path, String group,
                                  Map<String, Integer> paramsType, int priority, int extra, String name) {
        return build(type, destination, "", path, group, paramsType, priority, extra, name);
    }

    /** Tables with a leading authority (9 arguments). */
    public static RouteMeta build(RouteType type, Class<?> destination, String authority, String path, String group,
                                  Map<String, Integer> paramsType, int priority, int extra, String name) {
        RouteMeta meta = new RouteMeta();
        meta.type = type;
        meta.destination = destination;
        meta.authority = authority;
        meta.path = path;
        meta.group = group;
        meta.paramsType = paramsType;
        meta.priority = priority;
        meta.extra = extra;
        meta.name = name;
        return meta;
    }

    public RouteType getType() {
        return type;
    }

    public void setType(RouteType type) {
        this.type = type;
    }

    public Class<?> getDestination() {
        return destination;
    }

    public void setDestination(Class<?> destination) {
        this.destination = destination;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public Map<String, Integer> getParamsType() {
        return paramsType;
    }

    public void setParamsType(Map<String, Integer> paramsType) {
        this.paramsType = paramsType;
    }

    public int getExtra() {
        return extra;
    }

    public void setExtra(int extra) {
        this.extra = extra;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "RouteMeta{type=" + type + ", destination=" + destination + ", authority='" + authority
                + "', path='" + path + "', group='" + group + "', priority=" + priority + ", extra=" + extra
                + ", name='" + name + "'}";
    }
}
