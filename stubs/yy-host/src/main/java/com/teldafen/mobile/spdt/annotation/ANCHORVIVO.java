// Host stand-in (live-streaming host).
package com.teldafen.mobile.spdt.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Statistics flavour of the anchor app. */
@Retention(RetentionPolicy.RUNTIME)
public @interface ANCHORVIVO {
}
