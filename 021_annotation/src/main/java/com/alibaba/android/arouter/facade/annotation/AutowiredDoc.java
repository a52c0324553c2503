/*
 * Annotation carrying a required description and example, plus optional limit and minimum version.
 */
package com.alibaba.android.arouter.facade.annotation;

public @interface AutowiredDoc {
    String desc();

    String eg();

    String limit() default "";

    String minVer() default "";
}
