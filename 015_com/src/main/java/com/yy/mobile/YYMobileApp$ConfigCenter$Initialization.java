/*
 * Registers four config objects with the config center, each keyed by the data class it serves.
 * The config center passes in the map and reads the entries from it.
 */
package com.yy.mobile;

import com.example.configcenter.BaseConfig;
import com.example.configcenter.PluginInitialization;
import com.yy.mobile.config.BarrageSwicth;
import com.yy.mobile.config.HomeBarrageSwicth;
import com.yy.mobile.config.ImmersionConf;
import com.yy.mobile.config.ImmersionWhiteList;
import com.yy.mobile.config.NotchConf;
import com.yy.mobile.config.NotchConfig;
import com.yy.mobile.ui.webviewutil.WebRedirectBaseConfig;
import com.yy.mobile.ui.webviewutil.WebRedirectData;

import java.util.Map;

public class YYMobileApp$ConfigCenter$Initialization implements PluginInitialization {

    @Override
    public void loadInto(Map<Class<?>, BaseConfig<?>> config) {
        // Keys and values differ in type: the key is the data class and the value is the
        // BaseConfig that supplies it, here HomeBarrageSwicth for BarrageSwicth.
        config.put(BarrageSwicth.class, new HomeBarrageSwicth());
        config.put(WebRedirectData.class, new WebRedirectBaseConfig());
        config.put(ImmersionWhiteList.class, new ImmersionConf());
        config.put(NotchConfig.class, new NotchConf());

    }

}
