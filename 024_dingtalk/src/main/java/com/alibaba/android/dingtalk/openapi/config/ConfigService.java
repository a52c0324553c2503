/*
 * Configuration lookup service registered as "config_service": values are read by name with a
 * caller default, and two overloads take a needReboot flag whose effect subclasses decide.
 */
package com.alibaba.android.dingtalk.openapi.config;

import com.alibaba.android.dingtalk.extension.service.IService;
import com.alibaba.dingtalk.dingtalkframework.api.plugin.RegisterPlugin;

@RegisterPlugin("config_service")
public abstract class ConfigService implements IService {

    public abstract boolean getBooleanValue(String configName, boolean defaultVal);

    public abstract boolean getBooleanValue(String configName, boolean defaultVal,
            boolean needReboot);

    public abstract String getStringValue(String configName, String defaultVal,
            boolean needReboot);

}
