/*
 * Routes events from three buses to an OfficialProgramInfoComponent. bindEvent runs at most once
 * per binder and stores the component as target. It subscribes eighteen event classes on the
 * default RxBus with mProjectConsumer, and with mPluginConsumer it subscribes five on the bus
 * named plugin_pluginunionlive and one on FlowRxBus, keeping every disposable in
 * mSniperDisposableList. projectEventConsume handles the default-bus types and pluginEventConsume
 * the six plugin-bus types. Each tests the event's runtime type, calls the corresponding component
 * method, and forwards nothing while invoke is false.
 */
package com.yy.mobile.ui.programinfo;

import com.duowan.mobile.entlive.events.IAdvertisementClient_updateAd_EventArgs;
import com.duowan.mobile.entlive.events.IProgramInfoClient_onAddRealLoveView_EventArgs;
import com.duowan.mobile.entlive.events.IProgramInfoClient_onRemoveRealLoveView_EventArgs;
import com.duowan.mobile.entlive.events.IProgramInfoClient_onSetNickName_EventArgs;
import com.duowan.mobile.entlive.events.IProgramInfoClient_showContributionNms_EventArgs;
import com.duowan.mobile.entlive.events.ITouchClearScreen_EventArgs;
import com.duowan.mobile.entlive.events.ITouchComponentClient_onScrollStart_EventArgs;
import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IAnchorTagClient_onAnchorLiveLabelResponse_EventArgs;
import com.yy.mobile.plugin.main.events.IAttentionFriendClient_onQueryBookAnchorBatchResult_EventArgs;
import com.yy.mobile.plugin.main.events.IChannelLinkClient_leaveCurrentChannel_EventArgs;
import com.yy.mobile.plugin.main.events.IChannelLinkClient_onJoinChannelProgress_EventArgs;
import com.yy.mobile.plugin.main.events.IChannelLinkClient_onJoinChannelSuccess_EventArgs;
import com.yy.mobile.plugin.main.events.IChannelLinkClient_onRequestJoinChannelError_EventArgs;
import com.yy.mobile.plugin.main.events.IChannelLinkClient_onRequestJoinChannelNoChannel_EventArgs;
import com.yy.mobile.plugin.main.events.IChannelLinkClient_onRequestJoinChannelTimeout_EventArgs;
import com.yy.mobile.plugin.main.events.IChannelLinkClient_updateCurrentChannelInfo_EventArgs;
import com.yy.mobile.plugin.main.events.IChannelLinkClient_updateCurrentChannelMicQueue_EventArgs;
import com.yy.mobile.plugin.main.events.IChatEmotionClient_onChatInputSwitch_EventArgs;
import com.yy.mobile.plugin.main.events.IProfileClient_onRequestProfile_EventArgs;
import com.yy.mobile.plugin.main.events.ISubscribeClient_onSubscribeResult_EventArgs;
import com.yy.mobile.plugin.main.events.ISubscribeClient_onUnSubscribeResult_EventArgs;
import com.yy.mobile.plugin.main.events.IUserClient_onRequestDetailUserInfo_EventArgs;
import com.yy.mobile.sdkwrapper.flowmanagement.event.audience.streamcompat.VideoStreamArriveCompatEvent;
import com.yymobile.core.im.event.QueryUserNickNameByIMEventArgs;

/**
 * The target, invoke flag, consumers and mSniperDisposableList are not declared here, so they come
 * from EventProxy. This binder only fills in dispatch and registration for the component type.
 */
public class OfficialProgramInfoComponent$$EventBinder extends EventProxy<OfficialProgramInfoComponent> {


    /**
     * Covers the eighteen types bindEvent registers on the default bus. Each check is a separate
     * if rather than an else-if, so an object matching several listed types would reach every
     * matching handler in the order written. An object matching none is silently ignored.
     */
    public void projectEventConsume(Object arg) {
        // While invoke is false every event is dropped. Events delivered before bindEvent has set
        // the flag never reach the component, and neither do events delivered while it is cleared.
        if(invoke.get()) {
            if(arg instanceof IUserClient_onRequestDetailUserInfo_EventArgs) {
                ((OfficialProgramInfoComponent)target).onRequestDetailUserInfo((IUserClient_onRequestDetailUserInfo_EventArgs)arg);
            }
            // This event type comes from the IM core package rather than the main plugin events,
            // but bindEvent still registers it on the default bus, so it is dispatched here.
            if(arg instanceof QueryUserNickNameByIMEventArgs) {
                ((OfficialProgramInfoComponent)target).onRequestUserNickNameByIM((QueryUserNickNameByIMEventArgs)arg);
            }
            if(arg instanceof IProfileClient_onRequestProfile_EventArgs) {
                ((OfficialProgramInfoComponent)target).onRequestProfile((IProfileClient_onRequestProfile_EventArgs)arg);
            }
            // Subscribe and unsubscribe results arrive as two separate event types and go to two
            // separate handlers, with the batch booking query handled in between.
            if(arg instanceof ISubscribeClient_onSubscribeResult_EventArgs) {
                ((OfficialProgramInfoComponent)target).onSubscribeResult((ISubscribeClient_onSubscribeResult_EventArgs)arg);
            }
            if(arg instanceof IAttentionFriendClient_onQueryBookAnchorBatchResult_EventArgs) {
                ((OfficialProgramInfoComponent)target).onQueryBookAnchorBatchResult((IAttentionFriendClient_onQueryBookAnchorBatchResult_EventArgs)arg);
            }
            if(arg instanceof ISubscribeClient_onUnSubscribeResult_EventArgs) {
                ((OfficialProgramInfoComponent)target).onUnSubscribeResult((ISubscribeClient_onUnSubscribeResult_EventArgs)arg);
            }
            if(arg instanceof IChatEmotionClient_onChatInputSwitch_EventArgs) {
                ((OfficialProgramInfoComponent)target).onChatInputSwitch((IChatEmotionClient_onChatInputSwitch_EventArgs)arg);
            }
            if(arg instanceof IChannelLinkClient_updateCurrentChannelMicQueue_EventArgs) {
                ((OfficialProgramInfoComponent)target).updateCurrentChannelMicQueue((IChannelLinkClient_updateCurrentChannelMicQueue_EventArgs)arg);
            }
            if(arg instanceof IChannelLinkClient_updateCurrentChannelInfo_EventArgs) {
                ((OfficialProgramInfoComponent)target).updateCurrentChannelInfo((IChannelLinkClient_updateCurrentChannelInfo_EventArgs)arg);
            }
            // Join progress and the three join failure kinds (no channel, error, timeout) are
            // separate event types. A component that must react to every failed join has to handle
            // all three methods.
            if(arg instanceof IChannelLinkClient_onJoinChannelProgress_EventArgs) {
                ((OfficialProgramInfoComponent)target).onJoinChannelProgress((IChannelLinkClient_onJoinChannelProgress_EventArgs)arg);
            }
            if(arg instanceof IChannelLinkClient_onRequestJoinChannelNoChannel_EventArgs) {
                ((OfficialProgramInfoComponent)target).onRequestJoinChannelNoChannel((IChannelLinkClient_onRequestJoinChannelNoChannel_EventArgs)arg);
            }
            if(arg instanceof IChannelLinkClient_onRequestJoinChannelError_EventArgs) {
                ((OfficialProgramInfoComponent)target).onRequestJoinChannelError((IChannelLinkClient_onRequestJoinChannelError_EventArgs)arg);
            }
            if(arg instanceof IChannelLinkClient_onRequestJoinChannelTimeout_EventArgs) {
                ((OfficialProgramInfoComponent)target).onRequestJoinChannelTimeout((IChannelLinkClient_onRequestJoinChannelTimeout_EventArgs)arg);
            }
            if(arg instanceof ITouchComponentClient_onScrollStart_EventArgs) {
                ((OfficialProgramInfoComponent)target).onScrollStart((ITouchComponentClient_onScrollStart_EventArgs)arg);
            }
            // The clear-screen event, like scroll-start before it, is a touch event registered on
            // the default bus rather than on the plugin bus.
            if(arg instanceof ITouchClearScreen_EventArgs) {
                ((OfficialProgramInfoComponent)target).onClearScreen((ITouchClearScreen_EventArgs)arg);
            }
            // Leave is checked before join success. This order matters only for an object that is
            // an instance of both types; otherwise each event reaches exactly one of these
            // handlers.
            if(arg instanceof IChannelLinkClient_leaveCurrentChannel_EventArgs) {
                ((OfficialProgramInfoComponent)target).leaveCurrentChannel((IChannelLinkClient_leaveCurrentChannel_EventArgs)arg);
            }
            if(arg instanceof IChannelLinkClient_onJoinChannelSuccess_EventArgs) {
                ((OfficialProgramInfoComponent)target).onJoinChannelSuccess((IChannelLinkClient_onJoinChannelSuccess_EventArgs)arg);
            }
            if(arg instanceof IAnchorTagClient_onAnchorLiveLabelResponse_EventArgs) {
                ((OfficialProgramInfoComponent)target).onAnchorLiveLabelResponse((IAnchorTagClient_onAnchorLiveLabelResponse_EventArgs)arg);
            }
        }
    }

    /**
     * Covers the six types bindEvent registers on named plugin buses instead of the default bus.
     * Five come from plugin_pluginunionlive and VideoStreamArriveCompatEvent comes from FlowRxBus,
     * so this one method serves both buses.
     */
    public void pluginEventConsume(Object arg) {
        // Guarded by the same invoke flag as projectEventConsume, so plugin events are dropped
        // under the same conditions.
        if(invoke.get()) {
            if(arg instanceof IProgramInfoClient_showContributionNms_EventArgs) {
                ((OfficialProgramInfoComponent)target).showContributionNms((IProgramInfoClient_showContributionNms_EventArgs)arg);
            }
            if(arg instanceof IProgramInfoClient_onAddRealLoveView_EventArgs) {
                ((OfficialProgramInfoComponent)target).onAddRealLoveView((IProgramInfoClient_onAddRealLoveView_EventArgs)arg);
            }
            if(arg instanceof IProgramInfoClient_onRemoveRealLoveView_EventArgs) {
                ((OfficialProgramInfoComponent)target).onRemoveRealLoveView((IProgramInfoClient_onRemoveRealLoveView_EventArgs)arg);
            }
            // The stream-arrival event is subscribed on FlowRxBus, not on plugin_pluginunionlive,
            // yet it is dispatched here with the plugin events. Its handler is named
            // onMediaVideoArrive rather than after the event class.
            if(arg instanceof VideoStreamArriveCompatEvent) {
                ((OfficialProgramInfoComponent)target).onMediaVideoArrive((VideoStreamArriveCompatEvent)arg);
            }
            if(arg instanceof IProgramInfoClient_onSetNickName_EventArgs) {
                ((OfficialProgramInfoComponent)target).onSetNickName((IProgramInfoClient_onSetNickName_EventArgs)arg);
            }
            // Adding a plugin event type needs both a branch here and a registration in bindEvent.
            // Without the registration the event is never received; without the branch it is
            // received and ignored.
            if(arg instanceof IAdvertisementClient_updateAd_EventArgs) {
                ((OfficialProgramInfoComponent)target).updateAd((IAdvertisementClient_updateAd_EventArgs)arg);
            }
        }
    }


    @Override
    public void bindEvent(OfficialProgramInfoComponent target){
        // compareAndSet makes the whole registration run once. A repeated call while invoke is
        // true neither swaps the target nor creates duplicate subscriptions that would deliver
        // each event twice.
        if(invoke.compareAndSet(false ,true)) {
            // The target is assigned before any subscription is added, so a consumer that runs
            // while subscribe is still being set up already finds it set.
            this.target = target;
            // All eighteen default-bus registrations use the two-argument register, unlike the
            // binder for OfficialPrevAnimManager, which passes a third true. Each resulting
            // disposable is kept in mSniperDisposableList.
            mSniperDisposableList.add(RxBus.getDefault().register(IUserClient_onRequestDetailUserInfo_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(QueryUserNickNameByIMEventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(IProfileClient_onRequestProfile_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(ISubscribeClient_onSubscribeResult_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(IAttentionFriendClient_onQueryBookAnchorBatchResult_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(ISubscribeClient_onUnSubscribeResult_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(IChatEmotionClient_onChatInputSwitch_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(IChannelLinkClient_updateCurrentChannelMicQueue_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(IChannelLinkClient_updateCurrentChannelInfo_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(IChannelLinkClient_onJoinChannelProgress_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(IChannelLinkClient_onRequestJoinChannelNoChannel_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(IChannelLinkClient_onRequestJoinChannelError_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(IChannelLinkClient_onRequestJoinChannelTimeout_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(ITouchComponentClient_onScrollStart_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(ITouchClearScreen_EventArgs.class, true).subscribe(mProjectConsumer));
            // Leave and join-success are registered near the end here, while the dispatch order in
            // projectEventConsume follows this registration order.
            mSniperDisposableList.add(RxBus.getDefault().register(IChannelLinkClient_leaveCurrentChannel_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(IChannelLinkClient_onJoinChannelSuccess_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(IAnchorTagClient_onAnchorLiveLabelResponse_EventArgs.class, true).subscribe(mProjectConsumer));
            // Each plugin-bus registration looks the bus up again and is guarded on its own. If
            // plugin_pluginunionlive is missing or is not an RxBus, its five types are skipped
            // while the default-bus subscriptions stay active, and nothing retries while invoke
            // remains true.
            if(EventApi.getPluginBus("plugin_pluginunionlive") != null && EventApi.getPluginBus("plugin_pluginunionlive") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus)EventApi.getPluginBus("plugin_pluginunionlive")).register(IProgramInfoClient_showContributionNms_EventArgs.class, true, true).subscribe(mPluginConsumer));
            }
            if(EventApi.getPluginBus("plugin_pluginunionlive") != null && EventApi.getPluginBus("plugin_pluginunionlive") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus)EventApi.getPluginBus("plugin_pluginunionlive")).register(IProgramInfoClient_onAddRealLoveView_EventArgs.class, true, true).subscribe(mPluginConsumer));
            }
            if(EventApi.getPluginBus("plugin_pluginunionlive") != null && EventApi.getPluginBus("plugin_pluginunionlive") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus)EventApi.getPluginBus("plugin_pluginunionlive")).register(IProgramInfoClient_onRemoveRealLoveView_EventArgs.class, true, true).subscribe(mPluginConsumer));
            }
            // FlowRxBus is checked independently of plugin_pluginunionlive. Video-arrival events
            // can therefore be subscribed even when the other bus is unavailable, and the reverse
            // also holds.
            if(EventApi.getPluginBus("FlowRxBus") != null && EventApi.getPluginBus("FlowRxBus") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus)EventApi.getPluginBus("FlowRxBus")).register(VideoStreamArriveCompatEvent.class, true).subscribe(mPluginConsumer));
            }
            if(EventApi.getPluginBus("plugin_pluginunionlive") != null && EventApi.getPluginBus("plugin_pluginunionlive") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus)EventApi.getPluginBus("plugin_pluginunionlive")).register(IProgramInfoClient_onSetNickName_EventArgs.class, true, true).subscribe(mPluginConsumer));
            }
            if(EventApi.getPluginBus("plugin_pluginunionlive") != null && EventApi.getPluginBus("plugin_pluginunionlive") instanceof RxBus) {
                // Unlike the other plugin_pluginunionlive registrations, updateAd uses the
                // two-argument register, matching the default-bus calls.
                mSniperDisposableList.add(((RxBus)EventApi.getPluginBus("plugin_pluginunionlive")).register(IAdvertisementClient_updateAd_EventArgs.class, true).subscribe(mPluginConsumer));
            }
        }
    }
}
