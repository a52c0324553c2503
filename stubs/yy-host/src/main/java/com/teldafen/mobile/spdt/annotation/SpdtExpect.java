// Host stand-in (live-streaming host).
package com.teldafen.mobile.spdt.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** An interface whose implementation depends on the app flavour. */
@Retention(RetentionPolicy.RUNTIME)
public @interface SpdtExpect {
}
