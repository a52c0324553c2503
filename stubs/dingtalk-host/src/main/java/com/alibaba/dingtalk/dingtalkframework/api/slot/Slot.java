// Stand-in for the bundle host's framework: names the config key (slot) a method reads.
package com.alibaba.dingtalk.dingtalkframework.api.slot;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Slot {
    String value();

    SlotDefaultValue defaultValue() default SlotDefaultValue.EMPTY;

    String description() default "";
}
