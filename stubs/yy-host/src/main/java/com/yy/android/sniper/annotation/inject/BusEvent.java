// Host stand-in (live-streaming host).
package com.yy.android.sniper.annotation.inject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface BusEvent {
    String busName() default "";

    int busType() default 0;

    boolean sync() default false;
}
