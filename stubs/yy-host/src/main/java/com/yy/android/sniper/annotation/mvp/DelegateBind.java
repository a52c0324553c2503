// Host stand-in (live-streaming host host stand-in).
package com.yy.android.sniper.annotation.mvp;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface DelegateBind {
    Class<?> presenter();
}
