// Host stand-in (live-streaming host): keeps a flavour factory.
package com.teldafen.mobile.spdt.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface SpdtKeep {
}
