// Host stand-in (live-streaming host).
package com.example.configcenterannotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** A data class filled from one config-center entry. */
@Retention(RetentionPolicy.RUNTIME)
public @interface BssConfig {
    String bssCode();

    String name();
}
