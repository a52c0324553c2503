package com.alibaba.android.arouter.facade.annotation;

/**
 * Documents a route declared with {@link Route}.
 */
public @interface RouteDoc {
    /**
     * Describes the route
     */
    String desc();

    /**
     * Example param
     */
    String eg() default "";

    /**
     * The minimum version
     */
    String minVer();
}
