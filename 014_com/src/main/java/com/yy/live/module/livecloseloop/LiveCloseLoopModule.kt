/*
 * Sets up the gift UI controller for the live closed loop, shows a toast for recharge results and
 * sends a delayed global gift. init creates GiftUIClientController for the host Activity and then
 * binds events through the generated binder. onDispose unbinds first, then tears the controller
 * down and clears the closed-loop extend map. A main-looper Handler sends the gift when a
 * DelaySendGift message arrives, using the shared extend map from LiveModuleManagerProxy.
 */
package com.yy.live.module.livecloseloop

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message

import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.sniper.api.event.EventCompat
import com.yy.live.basic.ELBasicModule
import com.yy.live.basic.module.management.ELModuleContext
import com.yy.mobile.pay.RechargeCallBackEvent
import com.yy.mobile.ui.gift.GiftUIClientController
import com.yy.mobile.ui.widget.toast.Toast
import com.yy.mobile.util.StringUtils
import com.yy.mobile.util.log.MLog
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.Proxy.LiveModuleManagerProxy
import com.yymobile.core.gift.IGiftCore

/**
 * <p>直播礼物模块</p>
 */
class LiveCloseLoopModule : ELBasicModule<Any>(), EventCompat {

    companion object {
        val TAG = "LiveCloseLoopModule"

        /** 延时发送礼物请求， */
        val DelaySendGift = 1
        /** 延时时长，ms  */
        val DelayTime = 150L
    }
    /**
     * Bound to the main looper, so the send runs on the UI thread whichever thread posts the
     * message; other message codes are ignored.
     */
    val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            if (msg?.what == DelaySendGift) {
                MLog.info(TAG, "ClosedLoop sendGift is completed!")
                // The shared closed-loop map is marked as a global gift before IGiftCore resends
                // the last gift; onDispose clears this same map.
                val map = LiveModuleManagerProxy.getInstance().getClosedLoopExtendMap()
                map.put("isGlobalGift", "1")
                ICoreManagerBase.getCore(IGiftCore::class.java).sendBaseLastGift(map)
            }
        }
    }

    override fun onOrientationChanges(isLandscape: Boolean) {

    }

    override fun init(moduleContext: ELModuleContext?, extend: String?) {
        super.init(moduleContext, extend)
        // mContext must be an Activity here because of the cast.
        GiftUIClientController.instance(mContext as Activity)
        onEventBind()
    }

    override fun onDispose() {
        // Unbinding first stops recharge events from reaching the module while it is torn down.
        onEventUnBind()
        if (GiftUIClientController.hasInstance()) {
            GiftUIClientController.getInstance().destory()
        }
        LiveModuleManagerProxy.getInstance().clearClosedLoopExtendMap()
        super.onDispose()
    }

    private var mLiveCloseLoopModuleSniperEventBinder: EventBinder<LiveCloseLoopModule>? = null
    override fun onEventBind() {
        super.onEventBind()
        // The binder is created once and reused, so repeated bind calls share the same invoke
        // flag.
        if (mLiveCloseLoopModuleSniperEventBinder == null) {
            mLiveCloseLoopModuleSniperEventBinder = `LiveCloseLoopModule$$EventBinder`()
        }
        mLiveCloseLoopModuleSniperEventBinder?.bindEvent(this)
    }

    override fun onEventUnBind() {
        super.onEventUnBind()
        if (mLiveCloseLoopModuleSniperEventBinder != null) {
            mLiveCloseLoopModuleSniperEventBinder?.unBindEvent()
        }
    }

    @BusEvent
    fun onRechargeResult(event: RechargeCallBackEvent) {
        val reslutStr = if (event.getResult()) "充值成功" else "充值失败"
        if (!StringUtils.isEmpty(reslutStr)) {
            Toast.makeText(mContext as Context, reslutStr, 0).show()
        }
    }
}
