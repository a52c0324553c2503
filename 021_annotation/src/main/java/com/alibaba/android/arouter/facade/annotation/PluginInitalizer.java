package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field as a plugin initializer.
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.CLASS)
public @interface PluginInitalizer {

}
