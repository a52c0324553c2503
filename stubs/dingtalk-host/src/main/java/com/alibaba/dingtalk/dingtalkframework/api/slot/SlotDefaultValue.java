// Stand-in for the bundle host's framework: what a slot yields when the config names nothing.
package com.alibaba.dingtalk.dingtalkframework.api.slot;

public enum SlotDefaultValue {
    EMPTY
}
