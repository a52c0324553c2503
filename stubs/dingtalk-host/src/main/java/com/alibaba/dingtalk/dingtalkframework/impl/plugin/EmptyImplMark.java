// Stand-in for the bundle host's framework: marks the generated default ($$Impl) of a plugin.
package com.alibaba.dingtalk.dingtalkframework.impl.plugin;

public interface EmptyImplMark {
    boolean isEmpty();
}
