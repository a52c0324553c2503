package com.yy.mobile.plugin.pluginunionlive;

import com.example.configcenter.BaseConfig;
import com.example.configcenter.PluginInitialization;
import com.yy.config.CloseLoopTypeData$$Initializer;
import com.yy.config.IsShowDiamondTypeData$$Initializer;
import com.yy.config.WeekCardTypeData$$Initializer;

import java.util.Map;

/** The config-center entries of the live-room plugin (its @BssInit class is PluginEntryPoint): its three initializers. */
public class PluginEntryPoint$ConfigCenter$Initialization implements PluginInitialization {

    @Override
    public void loadInto(Map<Class<?>, BaseConfig<?>> config) {
        new CloseLoopTypeData$$Initializer().loadInto(config);
        new IsShowDiamondTypeData$$Initializer().loadInto(config);
        new WeekCardTypeData$$Initializer().loadInto(config);
    }
}
