package com.yy.mobile.plugin.pluginunionlive

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup

import com.duowan.mobile.jsannotation.PluginInit
import com.example.configcenter.ConfigCenter
import com.example.configcenterannotation.BssInit
import com.yy.android.small.pluginbase.IPluginEntryPoint
import com.yy.android.small.pluginbase.IPluginManager
import com.yy.android.sniper.annotation.sneak.DartsInitialize
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.sniper.apt.darts.`pluginunionlive$$$DartsFactory$$$proxy`
import com.alibaba.android.arouter.facade.annotation.PluginInitalizer
import com.alibaba.android.arouter.facade.template.IPluginInitalizer
import com.alibaba.android.arouter.launcher.ARouter
import com.yy.jsapi.JsApiModuleManager
import com.yy.mobile.entrypoint.annotation.LibEntryPoint
import com.yy.mobile.js.JsBinders
import com.yy.mobile.util.log.MLog
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.jscallmethod.IJsMethodPluginCore

/**
 * Entry point of the live-room plugin: the host calls initialize once the plugin is loaded.
 * Darts cores first, then the ARouter tables (inject sets initalizer), then the JS methods and
 * the config-center entries.
 */
@LibEntryPoint
@PluginInit
@BssInit
enum class PluginEntryPoint : IPluginEntryPoint {
    INSTANCE;

    @PluginInitalizer
    lateinit var initalizer: IPluginInitalizer

    override fun initialize(manager: IPluginManager) {
        MLog.info(TAG, "initialize be called")
        dartsInitialize()
        ARouter.getInstance().inject(this)
        ARouter.getInstance().addPluginRouteMap(initalizer)
        JsBinders.initPlugin(this)
        // The JS bridge's method core comes with the main plugin; without it there is nothing to add to.
        if (ICoreManagerBase.getCore(IJsMethodPluginCore::class.java) != null) {
            JsApiModuleManager.INSTANCE.addMethod()
        }
        // The plugin's config-center entries.
        ConfigCenter.register(PluginEntryPoint::class.java)
    }

    override fun terminate(manager: IPluginManager) {
    }

    override fun mainEntry(intent: Intent, activity: Activity?, parentView: ViewGroup?) {
    }

    @DartsInitialize(automatic = false)
    private fun dartsInitialize() {
        DartsApi.init(arrayOf(`pluginunionlive$$$DartsFactory$$$proxy`()))
    }

    private val TAG = "PluginUnionLiveEntryPoint"
}
