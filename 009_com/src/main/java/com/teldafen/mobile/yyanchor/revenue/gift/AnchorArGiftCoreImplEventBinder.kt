/*
 * Routes bus events to an AnchorArGiftCoreImpl. bindEvent subscribes the channel join and leave
 * events on the default RxBus. It subscribes gift broadcast and gift config events on the
 * "plugin_pluginunionlive" plugin bus, which must exist and be an RxBus. The project and plugin
 * consumers from EventProxy pass each event to projectEventConsume or pluginEventConsume, which
 * call the matching target handler by type. The invoke flag guards binding and also stops dispatch
 * while it is false. Each subscription is kept in mSniperDisposableList.
 */
package com.teldafen.mobile.yyanchor.revenue.gift

import com.duowan.mobile.entlive.events.IGiftClient_onGiftConfigGet_EventArgs
import com.duowan.mobile.entlive.events.IGiftClient_onPaidGiftSendBroadcast_EventArgs
import com.yy.android.sniper.api.event.EventApi
import com.yy.android.sniper.api.event.EventProxy
import com.yy.mobile.RxBus
import com.yy.mobile.plugin.main.events.IChannelLinkClient_leaveCurrentChannel_EventArgs
import com.yy.mobile.plugin.main.events.IChannelLinkClient_onJoinChannelSuccess_EventArgs

/**
 * AnchorArGiftCoreImpl's event bind
 */
class `AnchorArGiftCoreImpl$$EventBinder` : EventProxy<AnchorArGiftCoreImpl>() {

    /**
     * Events arriving while invoke is false are dropped; the type checks are independent, so an
     * event matching both would reach both handlers.
     */
    override fun projectEventConsume(e: Any) {
        if (invoke.get()) {
            if (e is IChannelLinkClient_onJoinChannelSuccess_EventArgs) {
                target.onJoinChannelSuccess(e)
            }
            if (e is IChannelLinkClient_leaveCurrentChannel_EventArgs) {
                target.leaveCurrentChannel(e)
            }
        }
    }

    override fun pluginEventConsume(e: Any) {
        if (invoke.get()) {
            if (e is IGiftClient_onPaidGiftSendBroadcast_EventArgs) {
                target.onPaidGiftSendBroadcast(e)
            }
            if (e is IGiftClient_onGiftConfigGet_EventArgs) {
                target.onGiftConfigGet(e)
            }
        }
    }

    override fun bindEvent(target: AnchorArGiftCoreImpl) {
        // compareAndSet makes binding one-shot, so a repeated call cannot add duplicate
        // subscriptions.
        if (!invoke.compareAndSet(false, true)) {
            return
        }
        // The target is set before any subscription exists, so every delivered event has a
        // receiver.
        this.target = target
        mSniperDisposableList.add(RxBus.getDefault().register(IChannelLinkClient_onJoinChannelSuccess_EventArgs::class.java, true).subscribe(mProjectConsumer))
        mSniperDisposableList.add(RxBus.getDefault().register(IChannelLinkClient_leaveCurrentChannel_EventArgs::class.java, true).subscribe(mProjectConsumer))
        // When the plugin bus is absent or not an RxBus, the gift handlers never fire, while the
        // channel events are still subscribed.
        if (EventApi.getPluginBus("plugin_pluginunionlive") != null
                && EventApi.getPluginBus("plugin_pluginunionlive") is RxBus) {
            mSniperDisposableList.add((EventApi.getPluginBus("plugin_pluginunionlive") as RxBus).register(IGiftClient_onPaidGiftSendBroadcast_EventArgs::class.java, true).subscribe(mPluginConsumer))
        }
        if (EventApi.getPluginBus("plugin_pluginunionlive") != null
                && EventApi.getPluginBus("plugin_pluginunionlive") is RxBus) {
            mSniperDisposableList.add((EventApi.getPluginBus("plugin_pluginunionlive") as RxBus).register(IGiftClient_onGiftConfigGet_EventArgs::class.java, true).subscribe(mPluginConsumer))
        }
    }

}
