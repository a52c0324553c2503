/*
 * Singleton plugin entry point. When the plugin manager initializes it, it sets up the Darts
 * factory, has ARouter inject the route initializer, registers that initializer's routes and binds
 * JS handlers. The terminate and main-entry callbacks do nothing.
 */
package com.teldafen.mobile.yyanchor

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup

import com.duowan.mobile.jsannotation.PluginInit
import com.yy.android.small.pluginbase.IPluginEntryPoint
import com.yy.android.small.pluginbase.IPluginManager
import com.yy.android.sniper.annotation.sneak.DartsInitialize
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.sniper.apt.darts.`anchor$$$DartsFactory$$$proxy`
import com.alibaba.android.arouter.facade.annotation.PluginInitalizer
import com.alibaba.android.arouter.facade.template.IPluginInitalizer
import com.alibaba.android.arouter.launcher.ARouter
import com.yy.mobile.entrypoint.annotation.LibEntryPoint
import com.yy.mobile.js.JsBinders
import com.yy.mobile.util.log.MLog

@LibEntryPoint(priority = 6)
@PluginInit
enum class PluginEntryPoint: IPluginEntryPoint {
    INSTANCE;

    @PluginInitalizer
    lateinit var initalizer: IPluginInitalizer

    override fun initialize(manager: IPluginManager) {
        MLog.info(TAG, "initialize be called")
        dartsInitialize()
        // Must run before the next line: injection assigns the lateinit initalizer, and reading it
        // earlier throws UninitializedPropertyAccessException.
        ARouter.getInstance().inject(this)
        ARouter.getInstance().addPluginRouteMap(initalizer)
        JsBinders.initPlugin(this)
    }

    override fun terminate(manager: IPluginManager) {

    }

    override fun mainEntry(intent: Intent, activity: Activity?, parentView: ViewGroup?) {

    }

    /**
     * Marked non-automatic, so Darts is set up only when initialize calls this with the anchor
     * factory proxy.
     */
    @DartsInitialize(automatic = false)
    private fun dartsInitialize() {
        DartsApi.init(arrayOf(`anchor$$$DartsFactory$$$proxy`()))
    }

    private val TAG = "YYAnchorPluginEntryPoint"
}
