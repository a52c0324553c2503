package com.yy.mobile.plugin.pluginunionmain

import com.alibaba.android.arouter.routes.`ARouter$$PluginInitalizer$$pluginunionmain`
import com.alibaba.android.arouter.facade.template.ISyringe

class `PluginEntryPoint$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        (target as PluginEntryPoint).initalizer = `ARouter$$PluginInitalizer$$pluginunionmain`()
    }
}
