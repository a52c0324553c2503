package com.yy.mobile.plugin.pluginunionlive

import com.yy.android.sniper.api.event.EventApi
import com.yy.mobile.RxBus

/** This plugin's own event bus ("plugin_pluginunionlive"). */
object PluginBus {
    const val NAME = "plugin_pluginunionlive"

    fun get(): RxBus = EventApi.getPluginBus(NAME) as RxBus
}
