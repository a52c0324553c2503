/*
 * Runs the anchor side of AR gifts for the current channel. Joining a channel starts a loop that
 * sends a type-1 PAnchorArClientMobReq every 8 seconds until a response arrives or a minute
 * passes, and it also loads the gift data of ARGiftManager. Paid AR gift broadcasts become face
 * stickers through that manager. Leaving the channel sends a type-2 request, but only if AR was
 * opened, and then disposes both the loop and the manager. onReceive ends the loop, and handlers
 * only fire after onEventBind has attached the generated binder.
 */
package com.teldafen.mobile.yyanchor.revenue.gift

import com.duowan.mobile.entlive.events.IGiftClient_onGiftConfigGet_EventArgs
import com.duowan.mobile.entlive.events.IGiftClient_onPaidGiftSendBroadcast_EventArgs
import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.annotation.sneak.DartsRegister
import com.yy.mobile.plugin.main.events.IChannelLinkClient_leaveCurrentChannel_EventArgs
import com.yy.mobile.plugin.main.events.IChannelLinkClient_onJoinChannelSuccess_EventArgs
import com.yy.mobile.plugin.main.events.IEntClient_onReceive_EventArgs
import com.yy.mobile.util.log.MLog
import com.yy.mobile.util.taskexecutor.YYTaskExecutor
import com.yy.mobile.yyprotocol.core.Uint32
import com.yymobile.core.channel.userinterfaceQueue.QueueMessage
import com.yymobile.core.gift.ArGiftCoreImpl
import com.yymobile.core.gift.ArGiftProtocol
import com.yymobile.core.gift.GiftConfigParser
import com.yymobile.core.gift.IArGiftCore

@DartsRegister(dependent = IArGiftCore::class)
class AnchorArGiftCoreImpl : ArGiftCoreImpl(), IArGiftCore {
    /**
     * Reloaded by initData on every join and gift-config event, and released in ondispose.
     */
    private val arGiftManager = ARGiftManager()

    /**
     * 是否进入频道
     */
    private var isOpenAr = false

    /**
     * Written in onReceive and read inside the runnable that YYTaskExecutor runs, so a response is
     * seen by the loop without extra locking.
     */
    @Volatile
    private var mAnchorArClientRsped = false
    /**
     * Start time, in milliseconds, of the current request round; while it is 0 the runnable sends
     * nothing and stops.
     */
    private var startTime:Long = 0

    override fun onReceive(busEventArgs: IEntClient_onReceive_EventArgs) {
        val protocol = busEventArgs.protocol
        if (protocol.maxType == ArGiftProtocol.MsgMaxType.MSG_MAX_COMMON_APP) {
            val minType = protocol.minType
            // The response to the request ends the loop: the flag stops a run that is already
            // executing, and removeTask drops the one still queued; super.onReceive handles every
            // protocol either way.
            if (minType == ArGiftProtocol.MsgMinType.ANCHOR_AR_CLIENT_RSP) {
                mAnchorArClientRsped = true
                YYTaskExecutor.removeTask(sendAnchorArClientRunnable)
            }
        }
        super.onReceive(busEventArgs)
    }

    /**
     * The runnable reschedules itself after each send instead of being a periodic task, so
     * removing the queued copy is enough to stop it.
     */
    private var sendAnchorArClientRunnable: Runnable = object : Runnable {
        override fun run() {
            val currentTimeMillis = System.currentTimeMillis()
            MLog.info(TAG,"PAnchorArClientMobReq mAnchorArClientRsped=" + mAnchorArClientRsped
                    + " interval=" + (currentTimeMillis - startTime))
            // Runs fall at about 10, 8010, …, 56010 ms after the start, which is 8 sends; the run
            // at 64010 ms exceeds the 60000 ms limit and stops the loop.
            if (startTime > 0 && !mAnchorArClientRsped && currentTimeMillis - startTime < 6000 * 10) {
                val req = ArGiftProtocol.PAnchorArClientMobReq()
                req.type = Uint32(1)
                sendEntRequest(req)
                YYTaskExecutor.execute(sendAnchorArClientRunnable, (8 * 1000).toLong())
            } else {
                YYTaskExecutor.removeTask(this)
            }
        }
    }


    @BusEvent
    fun onJoinChannelSuccess(busEventArgs: IChannelLinkClient_onJoinChannelSuccess_EventArgs) {
        MLog.info(TAG,"onJoinChannelSuccess")
        // Tells leaveCurrentChannel that a type-2 request is owed on leave.
        isOpenAr = true

        sendAnchorArClientStart()
        onGiftConfigGet()
    }

    private fun sendAnchorArClientStart() {
        // Resetting the flag keeps a response from an earlier round from silencing this one; the
        // first send follows 10 ms later.
        mAnchorArClientRsped = false
        startTime = System.currentTimeMillis()
        YYTaskExecutor.execute(sendAnchorArClientRunnable, 10)
    }


    @BusEvent
    fun leaveCurrentChannel(busEventArgs: IChannelLinkClient_leaveCurrentChannel_EventArgs) {
        val info = busEventArgs.info
        // isOpenAr is cleared first, so at most one type-2 request goes out per join; ondispose
        // runs even when info is null or topSid is 0.
        if (info != null && info.topSid != 0L) { //如果已经在频道内，则发送关闭AR的协议
            if (isOpenAr) {
                isOpenAr = false
                val req = ArGiftProtocol.PAnchorArClientMobReq()
                req.type = Uint32(2)
                sendEntRequest(req)
                MLog.info(TAG,"leaveCurrentChannel:PAnchorArClientMobReq = " + req.type)
            }
        }
        ondispose()
    }

    @BusEvent(busName = "plugin_pluginunionlive", busType = 1)
    fun onPaidGiftSendBroadcast(busEventArgs: IGiftClient_onPaidGiftSendBroadcast_EventArgs) {
        val gift = busEventArgs.mGift
        // Gifts that are not AR, or that have no VR config item, are ignored.
        if (gift == null || !GiftConfigParser.getInstance().isArGift(gift.type.toInt())) {
            return //非AR礼物
        }
        val vrGiftItemByType = GiftConfigParser.getInstance()
                .getVrGiftItemByType(gift.type.toInt()) //找到AR礼物
                ?: return
        // For example, 10 gifts give grade 2; any count other than 1, 10 or 100, such as 5, gives
        // -1, which is passed on unchanged.
        val grade = getGradeFromNum(gift.num.toInt())
        val msg = QueueMessage<GiftConfigParser.VRGiftConfigItem>(0, vrGiftItemByType, grade)
        msg.delay = 0.toLong()
        if (msg.`object` is GiftConfigParser.VRGiftConfigItem) {
            val item = msg.`object` as GiftConfigParser.VRGiftConfigItem
            arGiftManager.openFaceStickerWithInfo(item.type, msg.grade)
        }
    }

    /**
     * Gift config from the plugin bus reloads the manager's data in the same way as a join.
     */
    @BusEvent(busName = "plugin_pluginunionlive", busType = 1)
    fun onGiftConfigGet(busEventArgs: IGiftClient_onGiftConfigGet_EventArgs) {
        MLog.info(TAG,"huiping, onGiftConfigGet()")
        onGiftConfigGet()
    }

    private fun onGiftConfigGet() {
        MLog.info(TAG,"initData")
        arGiftManager!!.initData()
    }

    /**
     * The pending retry is cancelled before the manager and the base class are torn down.
     */
    override fun ondispose() {
        YYTaskExecutor.removeTask(sendAnchorArClientRunnable)
        arGiftManager!!.ondispose()
        super.ondispose()
    }

    /**
     * The binder is created once and kept; calling bindEvent again while it is bound does nothing.
     */
    override fun onEventBind() {
        super.onEventBind()
        if (mAnchorArGiftCoreImplSniperEventBinder == null) {
            mAnchorArGiftCoreImplSniperEventBinder = `AnchorArGiftCoreImpl$$EventBinder`()
        }
        mAnchorArGiftCoreImplSniperEventBinder!!.bindEvent(this)
    }

    /**
     * The binder instance is kept so a later onEventBind can reuse it.
     */
    override fun onEventUnBind() {
        super.onEventUnBind()
        if (mAnchorArGiftCoreImplSniperEventBinder != null) mAnchorArGiftCoreImplSniperEventBinder!!.unBindEvent()
    }

    private var mAnchorArGiftCoreImplSniperEventBinder: `AnchorArGiftCoreImpl$$EventBinder`? = null

    companion object {
        private const val TAG = "AnchorArGiftCoreImpl"

        /**
         * Maps an exact gift count to a sticker grade: 1→1, 10→2, 100→3, and anything else→-1.
         */
        private fun getGradeFromNum(num: Int): Int {
            when (num) {
                1 -> return 1
                10 -> return 2
                100 -> return 3
            }
            return -1
        }
    }
}
