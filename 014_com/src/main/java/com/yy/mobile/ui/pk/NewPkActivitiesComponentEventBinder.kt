/*
 * Connects NewPkActivitiesComponent to four RxBus event types. bindEvent registers each type and
 * subscribes it to the shared mProjectConsumer, keeping each disposable in mSniperDisposableList.
 * projectEventConsume then routes every arriving event to the matching handler on the target.
 * Until bindEvent has run, incoming events are ignored.
 */
package com.yy.mobile.ui.pk

import com.yy.android.sniper.api.event.EventProxy
import com.yy.mobile.RxBus
import com.yy.mobile.plugin.main.events.IChannelLinkClient_leaveCurrentChannel_EventArgs
import com.yy.mobile.plugin.main.events.IChannelLinkClient_onJoinChannelSuccess_EventArgs
import com.yy.mobile.plugin.main.events.IChatEmotionClient_onChatEmotionComponentDismiss_EventArgs
import com.yy.mobile.plugin.main.events.IChatEmotionClient_onShowChatInputBroadcast_EventArgs

/**
 * NewPkActivitiesComponent's event proxy
 */
class `NewPkActivitiesComponent$$EventBinder` : EventProxy<NewPkActivitiesComponent>() {
    override fun bindEvent(target: NewPkActivitiesComponent) {
        // compareAndSet makes binding happen at most once. A second call, even with another
        // target, changes nothing and keeps the first target and subscriptions.
        if (invoke.compareAndSet(false, true)) {
            this.target = target
            mSniperDisposableList.add(RxBus.getDefault().register(IChannelLinkClient_leaveCurrentChannel_EventArgs::class.java, true, true)
                    .subscribe(mProjectConsumer))
            mSniperDisposableList.add(RxBus.getDefault().register(IChatEmotionClient_onChatEmotionComponentDismiss_EventArgs::class.java, true, true)
                    .subscribe(mProjectConsumer))
            // Unlike the other three registrations, this one passes a single flag after the event
            // class.
            mSniperDisposableList.add(RxBus.getDefault().register(IChatEmotionClient_onShowChatInputBroadcast_EventArgs::class.java, true)
                    .subscribe(mProjectConsumer))
            mSniperDisposableList.add(RxBus.getDefault().register(IChannelLinkClient_onJoinChannelSuccess_EventArgs::class.java, true, true)
                    .subscribe(mProjectConsumer))
        }
    }

    override fun projectEventConsume(eventArgs: Any?) {
        // invoke becomes true only after target is assigned in bindEvent, which is why the
        // target!! calls below rely on this check.
        if (invoke.get()) {
            // Independent type checks: each event is dispatched to every handler whose argument
            // type it matches.
            if (eventArgs is IChannelLinkClient_leaveCurrentChannel_EventArgs) {
                target!!.leaveCurrentChannel(eventArgs)
            }
            if (eventArgs is IChatEmotionClient_onChatEmotionComponentDismiss_EventArgs) {
                target!!.onChatEmotionComponentDismiss(eventArgs)
            }
            if (eventArgs is IChatEmotionClient_onShowChatInputBroadcast_EventArgs) {
                target!!.onShowChatInputBroadcast(eventArgs)
            }
            if (eventArgs is IChannelLinkClient_onJoinChannelSuccess_EventArgs) {
                target!!.onJoinChannelSuccess(eventArgs)
            }
        }
    }
}
