/*
 * Completes ARouter injection for the plugin entry point: gives it a new route initializer
 * instance and fetches the serialization service by navigation into a private field.
 */
package com.teldafen.mobile.yyanchor

import com.alibaba.android.arouter.routes.`ARouter$$PluginInitalizer$$anchor`
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PluginEntryPoint$$ARouter$$Autowired` : ISyringe{

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        // Throws ClassCastException for any target other than the entry point.
        val substitute = target as PluginEntryPoint
        substitute.initalizer = `ARouter$$PluginInitalizer$$anchor`()
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java) as SerializationService?
    }
}
