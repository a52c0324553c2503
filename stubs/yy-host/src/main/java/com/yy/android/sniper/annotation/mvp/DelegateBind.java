// Host stand-in (live-streaming host).
package com.yy.android.sniper.annotation.mvp;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface DelegateBind {
    Class<?> presenter();
}
