/*
 * Startup hook that turns on debug logging and registers the MsgManagerService instance with the
 * routing service, keyed by its class name.
 */
package com.fenrorex.msgmanager.core

import android.content.Context

import com.custom.common.utils.LogUtils
import com.fenrorex.bridge.arouterservice.message.MessageManagerArouterService
import com.fenrorex.msgmanager.message.MsgManagerService

class MsgReleaseApplication {
    companion object {

        fun init(context: Context?){
            LogUtils.isDebug = true
            MessageManagerArouterService.registerServiceInstance(MsgManagerService::class.java.name,MsgManagerService.get(context!!))
        }
    }
}
