// Host stand-in (live-streaming host).
package com.example.configcenterannotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** A method that takes the value of one key of a config-center property. */
@Retention(RetentionPolicy.RUNTIME)
public @interface BssValue {
    String property();

    String key();
}
