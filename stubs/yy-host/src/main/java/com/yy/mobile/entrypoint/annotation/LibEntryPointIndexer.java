// Host stand-in (live-streaming host).
package com.yy.mobile.entrypoint.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks the generated class that names a plugin's entry point. */
@Retention(RetentionPolicy.RUNTIME)
public @interface LibEntryPointIndexer {
    String className();

    int priority() default 0;
}
