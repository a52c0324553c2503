package com.yy.mobile.plugin.pluginunionlive

import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.routes.`ARouter$$PluginInitalizer$$pluginunionlive`

/** Sets the entry point's initalizer, which initialize reads straight after inject. */
class `PluginEntryPoint$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        (target as PluginEntryPoint).initalizer = `ARouter$$PluginInitalizer$$pluginunionlive`()
    }
}
