// Host stand-in (live-streaming host): marks the class whose ...$ConfigCenter$Initialization the config center loads.
package com.example.configcenterannotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface BssInit {
}
