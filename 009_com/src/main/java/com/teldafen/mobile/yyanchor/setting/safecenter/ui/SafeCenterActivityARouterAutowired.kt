/*
 * Copies the two boolean route extras from the launching intent into a SafeCenterActivity. When an
 * extra is absent, the field keeps its current value. ARouter.inject calls this from the
 * activity's onCreate.
 */
package com.teldafen.mobile.yyanchor.setting.safecenter.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this class by name, so the name has to stay in this form
class `SafeCenterActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        // Any other target type throws ClassCastException.
        val substitute = target as SafeCenterActivity
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        substitute.enableBindPhone = substitute.intent.getBooleanExtra("enableBindPhone", substitute.enableBindPhone)
        substitute.enableRealName = substitute.intent.getBooleanExtra("enableRealName", substitute.enableRealName)
    }
}
