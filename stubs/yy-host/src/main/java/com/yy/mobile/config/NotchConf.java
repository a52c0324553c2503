// Host stand-in (live-streaming host): config entry "notch_config".
package com.yy.mobile.config;

import com.example.configcenter.BaseConfig;

public class NotchConf extends BaseConfig<NotchConfig> {
    public String key() { return "notch_config"; }

    public Class<NotchConfig> dataType() { return NotchConfig.class; }
}
