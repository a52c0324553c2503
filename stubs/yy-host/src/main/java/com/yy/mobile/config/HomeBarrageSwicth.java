// Host stand-in (live-streaming host): config entry "barrage_switch".
package com.yy.mobile.config;

import com.example.configcenter.BaseConfig;

public class HomeBarrageSwicth extends BaseConfig<BarrageSwicth> {
    public String key() { return "barrage_switch"; }

    public Class<BarrageSwicth> dataType() { return BarrageSwicth.class; }
}
