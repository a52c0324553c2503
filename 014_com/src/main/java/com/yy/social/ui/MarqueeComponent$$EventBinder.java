/*
 * Binds a MarqueeComponent to its event buses so that bus events reach its handler methods.
 * bindEvent stores the host and subscribes two event types on the default RxBus through
 * mProjectConsumer, plus the noble-enter event on the "plugin_pluginunionlive" plugin bus through
 * mPluginConsumer. The two consume methods pick the handler by the event's runtime type. They
 * forward events only while the shared invoke flag is true, and bindEvent is what sets that flag.
 */
package com.yy.social.ui;

import com.duowan.mobile.entlive.events.INNobleClient_onNobleEnterBroadCast_EventArgs;
import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.ICavalierClient_onComsueTaskMarquee_EventArgs;
import com.yy.mobile.plugin.main.events.IPublicChatBroadcastClient_onShowRevenueMarque_EventArgs;

public class MarqueeComponent$$EventBinder extends EventProxy<MarqueeComponent> {
    /**
     * Events from the default RxBus land here; each instanceof check is independent, so an event
     * of another type is ignored.
     */
    public void projectEventConsume(Object evt) {
        if (invoke.get()) {
            if (evt instanceof ICavalierClient_onComsueTaskMarquee_EventArgs)
                ((MarqueeComponent) target).onComsueTaskMarquee((ICavalierClient_onComsueTaskMarquee_EventArgs) evt);
            if (evt instanceof IPublicChatBroadcastClient_onShowRevenueMarque_EventArgs)
                ((MarqueeComponent) target).onShowRevenueMarque((IPublicChatBroadcastClient_onShowRevenueMarque_EventArgs) evt);
        }
    }

    public void pluginEventConsume(Object evt) {
        // Only the noble-enter event from the plugin bus is routed; anything else does nothing.
        if (invoke.get()) {
            if (evt instanceof INNobleClient_onNobleEnterBroadCast_EventArgs)
                ((MarqueeComponent) target).onNobleEnterBroadCast((INNobleClient_onNobleEnterBroadCast_EventArgs) evt);
        }
    }

    @Override
    public void bindEvent(MarqueeComponent host) {
        // compareAndSet lets only the first call register, so a second bindEvent on the same
        // binder adds no duplicate subscriptions and keeps the first host.
        if (invoke.compareAndSet(false, true)) {
            target = host;
            mSniperDisposableList.add(RxBus.getDefault().register(ICavalierClient_onComsueTaskMarquee_EventArgs.class, true, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(IPublicChatBroadcastClient_onShowRevenueMarque_EventArgs.class, true, true).subscribe(mProjectConsumer));

            // If the plugin bus is missing or is not an RxBus, noble-enter events are never
            // subscribed, while the two main-bus events still are.
            if ((EventApi.getPluginBus("plugin_pluginunionlive") != null && EventApi.getPluginBus("plugin_pluginunionlive") instanceof RxBus)) {
                mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_pluginunionlive")).register(INNobleClient_onNobleEnterBroadCast_EventArgs.class, true, true).subscribe(mPluginConsumer));
            }
        }
    }
}
