package com.alibaba.android.arouter.facade.enums;

/**
 * Kind of target a route leads to.
 */
public enum RouteType {
    ACTIVITY,
    PROVIDER,
    FRAGMENT
}
