/*
 * Marks a method or type with a route (authority, path, version, description, example), kept in
 * class files but not readable through runtime reflection.
 */
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = { ElementType.METHOD, ElementType.TYPE })
@Retention(RetentionPolicy.CLASS)
public @interface RestRoute {
    String minVer() default "all";
    String desc() default "no Desc";
    String eg() default "";
    // Only authority and path lack defaults, so every use must set both.
    String authority();
    String path();
}
