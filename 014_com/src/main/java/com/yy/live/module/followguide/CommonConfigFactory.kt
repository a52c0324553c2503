package com.yy.live.module.followguide

import com.google.gson.Gson
import com.yy.mobile.util.log.MLog
import com.yy.mobile.util.pref.CommonPref

/**
 * Common configs by id. The host's config service stores each one as JSON under
 * "common_config_<id>" in CommonPref; the callback runs when one is there and parses.
 */
object CommonConfigFactory {
    private const val TAG = "CommonConfigFactory"
    private val cache = HashMap<Int, ConfigInfo>()

    fun getCommonConfig(id: Int, callback: (ConfigInfo) -> Unit) {
        val info = cache[id] ?: load(id)?.also { cache[id] = it }
        if (info == null) {
            MLog.warn(TAG, "no common config $id")
            return
        }
        callback(info)
    }

    fun clear() = cache.clear()

    private fun load(id: Int): ConfigInfo? {
        val json = CommonPref.instance().getString("common_config_$id") ?: return null
        return try {
            Gson().fromJson(json, ConfigInfo::class.java)
        } catch (e: Exception) {
            MLog.error(TAG, "bad common config $id: $e")
            null
        }
    }
}
