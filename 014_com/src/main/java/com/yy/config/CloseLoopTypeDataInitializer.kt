/*
 * Maps CloseLoopTypeData's class to a new web_send_gift instance in the given map, replacing any
 * earlier entry.
 */
package com.yy.config

import com.example.configcenter.BaseConfig
import com.example.configcenter.PluginInitialization

public class `CloseLoopTypeData$$Initializer` : PluginInitialization {
    public override fun loadInto(config: MutableMap<Class<*>, BaseConfig<*>>) {
        config.put(CloseLoopTypeData::class.java, web_send_gift())
    }
}
