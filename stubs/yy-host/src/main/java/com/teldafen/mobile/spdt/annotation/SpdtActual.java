// Host stand-in (live-streaming host).
package com.teldafen.mobile.spdt.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** An implementation of an expected interface for the listed flavours (none: the default one). */
@Retention(RetentionPolicy.RUNTIME)
public @interface SpdtActual {
    Class<?>[] value() default {};

    Class<?>[] values() default {};
}
