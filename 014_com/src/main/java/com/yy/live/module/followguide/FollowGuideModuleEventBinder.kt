/*
 * Routes two gift event types from the plugin bus to a FollowGuideModule. bindEvent subscribes the
 * shared consumer to each type, and pluginEventConsume forwards each event to the matching
 * handler.
 */
package com.yy.live.module.followguide

import com.duowan.mobile.entlive.events.IGiftClient_onSendFreeGiftWithError_EventArgs
import com.duowan.mobile.entlive.events.IGiftClient_onSendPaidGift_EventArgs
import com.yy.android.sniper.api.event.EventApi
import com.yy.android.sniper.api.event.EventProxy
import com.yy.mobile.RxBus

class `FollowGuideModule$$EventBinder` : EventProxy<FollowGuideModule>() {
    override fun pluginEventConsume(event: Any?) {
        // Events are forwarded only while invoke is set.
        if (invoke.get()) {
            if (event is IGiftClient_onSendPaidGift_EventArgs) {
                target.onSendPaidGift(event)
            }
            if (event is IGiftClient_onSendFreeGiftWithError_EventArgs) {
                target.onSendFreeGiftWithError(event)
            }
        }
    }

    override fun bindEvent(target: FollowGuideModule) {
        // compareAndSet lets only the first of repeated bindEvent calls register, which avoids
        // duplicate subscriptions and double handling of a gift.
        if (invoke.compareAndSet(false, true)) {
            this.target = target
            // If the bus is missing or is not an RxBus, nothing is registered for this event type
            // and the module never receives it.
            if (EventApi.getPluginBus("plugin_pluginunionlive") != null && EventApi.getPluginBus("plugin_pluginunionlive") is RxBus) {
                mSniperDisposableList.add((EventApi.getPluginBus("plugin_pluginunionlive") as RxBus).register(IGiftClient_onSendPaidGift_EventArgs::class.java, true).subscribe(mPluginConsumer))
            }

            if (EventApi.getPluginBus("plugin_pluginunionlive") != null && EventApi.getPluginBus("plugin_pluginunionlive") is RxBus) {
                mSniperDisposableList.add((EventApi.getPluginBus("plugin_pluginunionlive") as RxBus).register(IGiftClient_onSendFreeGiftWithError_EventArgs::class.java, true).subscribe(mPluginConsumer))
            }
        }
    }
}
