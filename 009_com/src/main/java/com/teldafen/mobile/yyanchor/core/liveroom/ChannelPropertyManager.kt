/*
 * Sends channel-info updates that restore channel properties from a set of updaters. Channel-info
 * change events arrive through an RxBus binder, and onCreate also checks the current channel. Each
 * check keeps only the updaters that still need an update and sends all of their fields in one
 * session request. At most three requests are sent per channel. Call onCreate to bind and
 * onDestroy to unbind.
 */
package com.teldafen.mobile.yyanchor.core.liveroom

import android.support.annotation.MainThread
import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.api.event.EventCompat
import com.yy.android.sniper.api.event.EventProxy
import com.yy.mobile.RxBus
import com.yy.mobile.plugin.main.events.IChannelLinkClient_updateCurrentChannelInfo_EventArgs
import com.yy.mobile.util.log.MLog
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.channel.ChannelInfo
import com.yymobile.core.channel.ChannelState
import com.yyproto.outlet.IProtoMgr
import com.yyproto.outlet.SessRequest

class ChannelPropertyManager(vararg properties: ChannelPropertyUpdater) : EventCompat {
    companion object {
        private const val TAG = "ChannelPropertyManager"
    }

    private val channelCore = ICoreManagerBase.getChannelLinkCore()
    /**
     * Counts the requests sent per (topSid, subSid) pair, so each channel gets at most three
     * attempts.
     */
    private var retryTime = mutableMapOf<Pair<Long, Long>, Int>()
    /**
     * This list only shrinks. An updater whose shouldUpdate returns false once is dropped for
     * good, even in channels joined later.
     */
    private var shouldUpdateProperties = properties.toList()

    class EventBinder : EventProxy<ChannelPropertyManager>() {
        override fun projectEventConsume(event: Any?) {
            if (invoke.get() && event is IChannelLinkClient_updateCurrentChannelInfo_EventArgs) {
                target.updateCurrentChannelInfo(event)
            }
        }

        override fun bindEvent(target: ChannelPropertyManager) {
            // The compareAndSet keeps repeated bind calls from registering a second subscription.
            if (invoke.compareAndSet(false, true)) {
                this.target = target
                mSniperDisposableList.add(RxBus.getDefault()
                        .register(IChannelLinkClient_updateCurrentChannelInfo_EventArgs::class.java, true)
                        .subscribe(mProjectConsumer))
            }

        }
    }

    private var mChannelPropertyManagerSniperEventBinder: EventBinder? = null

    override fun onEventBind() {
        if (mChannelPropertyManagerSniperEventBinder == null) {
            mChannelPropertyManagerSniperEventBinder = EventBinder()
        }
        mChannelPropertyManagerSniperEventBinder?.bindEvent(this)
    }

    override fun onEventUnBind() {
        mChannelPropertyManagerSniperEventBinder?.unBindEvent()
    }

    fun onCreate() {
        onEventBind()
        // Handles a channel already joined before binding, without waiting for the next update
        // event.
        if (channelCore.channelState == ChannelState.In_Channel) {
            channelCore.currentChannelInfo?.let {
                onUpdateChannelInfo(it)
            }
        }
    }

    fun onDestroy() {
        onEventUnBind()
    }

    @BusEvent(mainThread = true)
    fun updateCurrentChannelInfo(busEventArgs: IChannelLinkClient_updateCurrentChannelInfo_EventArgs) {
        onUpdateChannelInfo(busEventArgs.channelInfo)
    }

    @MainThread
    private fun onUpdateChannelInfo(channelInfo: ChannelInfo) {
        // Calling shouldUpdate may have side effects, such as ChannelModeUpdater's mic requests,
        // so it runs once per check for each remaining updater.
        shouldUpdateProperties = shouldUpdateProperties.filter { it.shouldUpdate(channelInfo) }
        MLog.info(TAG, "onUpdateChannelInfo channelInfo = $channelInfo, shouldUpdateProperties = $shouldUpdateProperties")
        if (shouldUpdateProperties.isNotEmpty()) {
            val sid = channelInfo.topSid
            val ssid = channelInfo.subSid
            val key = sid to ssid
            val cnt = retryTime[key] ?: 0
            // For channel (1, 2), the first three checks that still need updates send requests,
            // and the count goes 1, 2, 3. The fourth check sends nothing.
            if (cnt < 3) {
                retryTime[key] = cnt + 1
                doUpdateChannelProperty(sid, ssid, shouldUpdateProperties)
            }
        }
    }

    /**
     * Every updater writes its fields into the same request, so one send covers all pending
     * properties.
     */
    private fun doUpdateChannelProperty(sid: Long, ssid: Long, updater: List<ChannelPropertyUpdater>) {
        val req = SessRequest.SessUpdateChInfoReq(sid, ssid)
        updater.forEach {
            it.update(req)
        }
        IProtoMgr.instance().sess.sendRequest(req)
    }

}
