/*
 * Maps WeekCardTypeData's class to a new weekcardConfig instance in the given map, replacing any
 * earlier entry.
 */
package com.yy.config

import com.example.configcenter.BaseConfig
import com.example.configcenter.PluginInitialization

public class `WeekCardTypeData$$Initializer` : PluginInitialization {
    public override fun loadInto(config: MutableMap<Class<*>, BaseConfig<*>>) {
        config.put(WeekCardTypeData::class.java, weekcardConfig())
    }
}
