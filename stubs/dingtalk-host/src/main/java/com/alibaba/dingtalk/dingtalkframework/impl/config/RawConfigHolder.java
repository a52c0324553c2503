// Stand-in for the bundle host's framework: an object the host hands its config to.
package com.alibaba.dingtalk.dingtalkframework.impl.config;

import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;

public interface RawConfigHolder {
    void setRawConfig(RawConfig rawConfig);

    RawConfig getRawConfig();
}
