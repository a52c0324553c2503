/*
 * Forwards bus events to an OfficialPrevAnimManager. bindEvent stores the manager as target,
 * subscribes the join-success and leave-channel event classes on the default RxBus with
 * mProjectConsumer, and subscribes the next-live-schedule event on the bus named
 * plugin_pluginunionlive with mPluginConsumer. projectEventConsume and pluginEventConsume test the
 * event's runtime type and call the matching manager method, and only do so while invoke is true.
 */
package com.yy.mobile.ui.programinfo;

import com.duowan.mobile.entlive.events.IProgramInfoClient_onScheduleNextLiveBroadcast_EventArgs;
import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IChannelLinkClient_leaveCurrentChannel_EventArgs;
import com.yy.mobile.plugin.main.events.IChannelLinkClient_onJoinChannelSuccess_EventArgs;

public class OfficialPrevAnimManager$$EventBinder extends EventProxy<OfficialPrevAnimManager> {


    public void projectEventConsume(Object arg) {
        if(invoke.get()) {
            if(arg instanceof IChannelLinkClient_onJoinChannelSuccess_EventArgs) {
                ((OfficialPrevAnimManager)target).onJoinChannelSuccess((IChannelLinkClient_onJoinChannelSuccess_EventArgs)arg);
            }
            if(arg instanceof IChannelLinkClient_leaveCurrentChannel_EventArgs) {
                ((OfficialPrevAnimManager)target).leaveCurrentChannel((IChannelLinkClient_leaveCurrentChannel_EventArgs)arg);
            }
        }
    }

    public void pluginEventConsume(Object arg) {
        if(invoke.get()) {
            if(arg instanceof IProgramInfoClient_onScheduleNextLiveBroadcast_EventArgs) {
                ((OfficialPrevAnimManager)target).onScheduleNextLiveBroadcast((IProgramInfoClient_onScheduleNextLiveBroadcast_EventArgs)arg);
            }
        }
    }


    @Override
    public void bindEvent(OfficialPrevAnimManager target){
        // compareAndSet lets binding happen once. A second call while invoke is already true does
        // not replace the target or add duplicate subscriptions.
        if(invoke.compareAndSet(false ,true)) {
            this.target = target;
            mSniperDisposableList.add(RxBus.getDefault().register(IChannelLinkClient_onJoinChannelSuccess_EventArgs.class, true, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(IChannelLinkClient_leaveCurrentChannel_EventArgs.class, true, true).subscribe(mProjectConsumer));
            // If the plugin bus is absent or is not an RxBus when binding runs, the schedule event
            // is never subscribed. A later bindEvent call does not retry while invoke stays true.
            if(EventApi.getPluginBus("plugin_pluginunionlive") != null && EventApi.getPluginBus("plugin_pluginunionlive") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus)EventApi.getPluginBus("plugin_pluginunionlive")).register(IProgramInfoClient_onScheduleNextLiveBroadcast_EventArgs.class, true, true).subscribe(mPluginConsumer));
            }
        }
    }
}
