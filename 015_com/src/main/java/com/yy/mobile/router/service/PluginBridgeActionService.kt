/*
 * Handles the /PluginBridge/Entry route by logging the incoming query. When a pluginId parameter
 * is present, it asks CustomPluginManager to activate that plugin, downloading it if needed. Then,
 * on the main thread, it navigates to the route named in pluginAction. A request without pluginId
 * does nothing beyond logging.
 */
package com.yy.mobile.router.service

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.BusinessService
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.launcher.ARouter
import com.yy.mobile.plugin.manager.CustomPluginManager
import com.yy.mobile.util.log.MLog

import io.reactivex.android.schedulers.AndroidSchedulers

@Route(path = "/PluginBridge/Entry")
class PluginBridgeActionService : BusinessService {
    companion object {
        const val TAG = "PluginBridgeActionService"
        const val PLUGIN_ID = "pluginId"
        const val PLUGIN_ACTION = "pluginAction"
    }

    private lateinit var jsonParser: SerializationService

    override fun run(uri: Uri?, context: Context?, bundle: Bundle?) {
        MLog.debug(TAG, "uri=%s", uri)
        uri?.queryParameterNames?.forEach {
            MLog.debug(TAG, "name=%s,value=%s", it, uri.getQueryParameter(it))
        }
        // For a URI with pluginId=x and pluginAction=/a/b, plugin x is activated and, once that
        // reports true, /a/b is opened.
        val pluginId = uri?.getQueryParameter(PLUGIN_ID)
        val pluginAction = uri?.getQueryParameter(PLUGIN_ACTION)
        pluginId?.let {
            processPluginAction(pluginId, pluginAction, context)
        }
    }

    private fun processPluginAction(pluginId: String, pluginAction: String?, context: Context?) {
        // The plugin id is passed as both of the first two arguments. The result is moved to the
        // main thread before any navigation. A failure is only logged, and a false result or an
        // empty action opens nothing.
        CustomPluginManager.activePluginWithDownload(pluginId, pluginId, false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    MLog.debug(TAG, "activePluginWithDownload=%b", it)
                    if (it == true && !TextUtils.isEmpty(pluginAction)) {
                        ARouter.getInstance().build(pluginAction).navigation(context)
                    }
                }, {
                    MLog.error(TAG, "processPluginAction error=", it)
                })
    }

    override fun init(context: Context?) {
        jsonParser = ARouter.getInstance().navigation(SerializationService::class.java)
    }
}
