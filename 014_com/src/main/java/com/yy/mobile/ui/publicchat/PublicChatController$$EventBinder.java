/*
 * Connects a PublicChatController to the default RxBus. bindEvent stores the target and subscribes
 * the shared mProjectConsumer to five event types, keeping each subscription in
 * mSniperDisposableList; projectEventConsume then sends each delivered object to the controller
 * handler for its type. The invoke flag gates both steps: binding happens only while it is false,
 * and events are dispatched only while it is true.
 */
package com.yy.mobile.ui.publicchat;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IChatEmotionClient_onChatInputSwitch_EventArgs;
import com.yy.mobile.plugin.main.events.IMediaVideoBasicClient_onMediaVideoBasicStopFlagSwitch_EventArgs;
import com.yy.mobile.plugin.main.events.IPublicChatBroadcastClient_onUpdateChatLayoutParams_EventArgs;
import com.yy.mobile.sdkwrapper.flowmanagement.event.audience.playstatus.AudienceVideoPlayStatusEvent;
import com.yy.mobile.ui.publicchat.model.event.AirTicketClickEvent;

public class PublicChatController$$EventBinder extends EventProxy<PublicChatController> {
    @Override
    public void projectEventConsume(Object arg) {
        // Objects that arrive after the flag is cleared are dropped without reaching the
        // controller.
        if (invoke.get()) {
            // The checks are separate ifs rather than else-if, so an object that is an instance of
            // several listed types reaches each matching handler.
            if (arg instanceof AudienceVideoPlayStatusEvent) {
                ((PublicChatController) target).onVideoPlayStatusChanged((AudienceVideoPlayStatusEvent) arg);
            }
            if (arg instanceof IChatEmotionClient_onChatInputSwitch_EventArgs) {
                ((PublicChatController) target).onChatInputSwitch((IChatEmotionClient_onChatInputSwitch_EventArgs) arg);
            }
            if (arg instanceof IMediaVideoBasicClient_onMediaVideoBasicStopFlagSwitch_EventArgs) {
                ((PublicChatController) target).onMediaVideoBasicStopFlagSwitch((IMediaVideoBasicClient_onMediaVideoBasicStopFlagSwitch_EventArgs) arg);
            }
            if (arg instanceof AirTicketClickEvent) {
                ((PublicChatController) target).onShowAirTicketClickedTip((AirTicketClickEvent) arg);
            }
            if (arg instanceof IPublicChatBroadcastClient_onUpdateChatLayoutParams_EventArgs) {
                ((PublicChatController) target).onUpdateChatLayoutParams((IPublicChatBroadcastClient_onUpdateChatLayoutParams_EventArgs) arg);
            }
        }
    }

    @Override
    public void bindEvent(PublicChatController target) {
        // compareAndSet makes repeated bindEvent calls no-ops while bound, so subscriptions are
        // not doubled and the first target stays.
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            mSniperDisposableList.add(RxBus.getDefault().register(com.yy.mobile.sdkwrapper.flowmanagement.event.audience.playstatus.AudienceVideoPlayStatusEvent.class,true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(com.yy.mobile.plugin.main.events.IChatEmotionClient_onChatInputSwitch_EventArgs.class,true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(com.yy.mobile.plugin.main.events.IMediaVideoBasicClient_onMediaVideoBasicStopFlagSwitch_EventArgs.class,true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(com.yy.mobile.ui.publicchat.model.event.AirTicketClickEvent.class,true).subscribe(mProjectConsumer));
            // This type is registered with an extra true argument, unlike the other four; its
            // handler is the one marked sync = true.
            mSniperDisposableList.add(RxBus.getDefault().register(com.yy.mobile.plugin.main.events.IPublicChatBroadcastClient_onUpdateChatLayoutParams_EventArgs.class,true,true).subscribe(mProjectConsumer));
        }
    }
}
