package com.yy.mobile.plugin.pluginunionmain

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup

import com.duowan.mobile.jsannotation.PluginInit
import com.yy.android.small.pluginbase.IPluginEntryPoint
import com.yy.android.small.pluginbase.IPluginManager
import com.yy.android.sniper.annotation.sneak.DartsInitialize
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.sniper.apt.darts.`pluginunionmain$$$DartsFactory$$$proxy`
import com.alibaba.android.arouter.facade.annotation.PluginInitalizer
import com.alibaba.android.arouter.facade.template.IPluginInitalizer
import com.alibaba.android.arouter.launcher.ARouter
import com.example.configcenter.ConfigCenter
import com.yy.mobile.YYMobileApp
import com.yy.mobile.entrypoint.annotation.LibEntryPoint
import com.yy.mobile.js.JsBinders
import com.yy.mobile.model.Store
import com.yy.mobile.ui.home.command.YYCommandManager
import com.yy.mobile.ui.home.command.YYCommandProcessor
import com.yy.mobile.util.log.MLog
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.jscallmethod.IJsMethodPluginCore

@LibEntryPoint(priority = 2)
@PluginInit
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
        JsBinders.register(`ui$$Binder`())
        // The command page's two JS methods and the command processor join the host's registries.
        ICoreManagerBase.getCore(IJsMethodPluginCore::class.java)?.addUIMethods(mapOf(
                YYCommandManager.closeYYCommand.methodName() to YYCommandManager.closeYYCommand,
                YYCommandManager.loadYYCommand.methodName() to YYCommandManager.loadYYCommand))
        Store.INSTANCE.addProcessor(YYCommandProcessor())
        // The plugin's config-center entries (its @BssInit class's list).
        ConfigCenter.register(YYMobileApp::class.java)
    }

    override fun terminate(manager: IPluginManager) {

    }

    override fun mainEntry(intent: Intent, activity: Activity?, parentView: ViewGroup?) {

    }

    @DartsInitialize(automatic = false)
    private fun dartsInitialize() {
        DartsApi.init(arrayOf(`pluginunionmain$$$DartsFactory$$$proxy`()))
    }

    private val TAG = "PluginUnionMainEntryPoint"
}
