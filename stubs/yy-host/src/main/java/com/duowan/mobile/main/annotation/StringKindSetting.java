// Host stand-in (live-streaming host).
package com.duowan.mobile.main.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks an A/B kind read as a string setting. */
@Retention(RetentionPolicy.RUNTIME)
public @interface StringKindSetting {
    String settingPath();

    String defValue();

    String alias() default "";
}
