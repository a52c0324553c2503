// Host stand-in (live-streaming host): config entry "immersion_white_list".
package com.yy.mobile.config;

import com.example.configcenter.BaseConfig;

public class ImmersionConf extends BaseConfig<ImmersionWhiteList> {
    public String key() { return "immersion_white_list"; }

    public Class<ImmersionWhiteList> dataType() { return ImmersionWhiteList.class; }
}
