// Host stand-in (live-streaming host).
package com.yy.mobile.entrypoint.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface LibEntryPoint {
    int priority() default 0;
}
