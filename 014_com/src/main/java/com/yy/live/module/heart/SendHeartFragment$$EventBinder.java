/*
 * Routes six event types from the plugin bus named plugin_pluginunionlive to the matching
 * SendHeartFragment handlers. bindEvent subscribes mPluginConsumer to each event class once,
 * provided the bus exists and is an RxBus. pluginEventConsume casts each incoming event and calls
 * the handler for its type.
 */
package com.yy.live.module.heart;

import com.duowan.mobile.entlive.events.IAuthClient_onSignDetailsTodyResp_EventArgs;
import com.duowan.mobile.entlive.events.IChannelHeartClient_onHeartFailure_EventArgs;
import com.duowan.mobile.entlive.events.IChannelHeartClient_onIncreaseHeartNum_EventArgs;
import com.duowan.mobile.entlive.events.IChannelHeartClient_onQueryInfo_EventArgs;
import com.duowan.mobile.entlive.events.IChannelHeartClient_onSendHeartSucceed_EventArgs;
import com.duowan.mobile.entlive.events.ISignInClient_onSignedIn_EventArgs;
import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

public class SendHeartFragment$$EventBinder extends EventProxy<SendHeartFragment> {
	public SendHeartFragment$$EventBinder() {
	}

	/**
	 * Does nothing while invoke is false, that is, before bindEvent has run. Each type check is a
	 * separate if, so an event matching several classes would reach every matching handler.
	 */
	public void pluginEventConsume(Object event) {
		if (invoke.get()) {
			if (event instanceof IChannelHeartClient_onSendHeartSucceed_EventArgs) {
				((SendHeartFragment)target).onSendHeartSucceed((IChannelHeartClient_onSendHeartSucceed_EventArgs)event);
			}
			if (event instanceof IChannelHeartClient_onQueryInfo_EventArgs) {
				((SendHeartFragment)target).onQueryInfo((IChannelHeartClient_onQueryInfo_EventArgs)event);
			}
			if (event instanceof IChannelHeartClient_onHeartFailure_EventArgs) {
				((SendHeartFragment)target).onHeartFailure((IChannelHeartClient_onHeartFailure_EventArgs)event);
			}
			if (event instanceof IChannelHeartClient_onIncreaseHeartNum_EventArgs) {
				((SendHeartFragment)target).onIncreaseHeartNum((IChannelHeartClient_onIncreaseHeartNum_EventArgs)event);
			}
			if (event instanceof IAuthClient_onSignDetailsTodyResp_EventArgs) {
				((SendHeartFragment)target).onSignDetailsTodyResp((IAuthClient_onSignDetailsTodyResp_EventArgs)event);
			}
			if (event instanceof ISignInClient_onSignedIn_EventArgs) {
				((SendHeartFragment)target).onSignedIn((ISignInClient_onSignedIn_EventArgs)event);
			}
		}
	}

	@Override
	public void bindEvent(SendHeartFragment target) {
		// compareAndSet turns a second bindEvent call into a no-op while invoke stays true, so
		// subscriptions are never duplicated and the first target is kept.
		if (invoke.compareAndSet(false, true)) {
			this.target = target;
			// The bus is looked up again for each registration. If it is absent or not an RxBus,
			// that event type is silently left unsubscribed. Every disposable is kept in the
			// inherited mSniperDisposableList.
			if (EventApi.getPluginBus("plugin_pluginunionlive") != null&& EventApi.getPluginBus("plugin_pluginunionlive") instanceof RxBus) {
			mSniperDisposableList.add(((RxBus)(EventApi.getPluginBus("plugin_pluginunionlive"))).register(IChannelHeartClient_onSendHeartSucceed_EventArgs.class, true, true).subscribe(mPluginConsumer));

			}
			if (EventApi.getPluginBus("plugin_pluginunionlive") != null&& EventApi.getPluginBus("plugin_pluginunionlive") instanceof RxBus) {
			mSniperDisposableList.add(((RxBus)(EventApi.getPluginBus("plugin_pluginunionlive"))).register(IChannelHeartClient_onQueryInfo_EventArgs.class, true, true).subscribe(mPluginConsumer));

			}
			if (EventApi.getPluginBus("plugin_pluginunionlive") != null&& EventApi.getPluginBus("plugin_pluginunionlive") instanceof RxBus) {
			mSniperDisposableList.add(((RxBus)(EventApi.getPluginBus("plugin_pluginunionlive"))).register(IChannelHeartClient_onHeartFailure_EventArgs.class, true, true).subscribe(mPluginConsumer));

			}
			if (EventApi.getPluginBus("plugin_pluginunionlive") != null&& EventApi.getPluginBus("plugin_pluginunionlive") instanceof RxBus) {
			mSniperDisposableList.add(((RxBus)(EventApi.getPluginBus("plugin_pluginunionlive"))).register(IChannelHeartClient_onIncreaseHeartNum_EventArgs.class, true, true).subscribe(mPluginConsumer));

			}
			if (EventApi.getPluginBus("plugin_pluginunionlive") != null&& EventApi.getPluginBus("plugin_pluginunionlive") instanceof RxBus) {
			mSniperDisposableList.add(((RxBus)(EventApi.getPluginBus("plugin_pluginunionlive"))).register(IAuthClient_onSignDetailsTodyResp_EventArgs.class, true, true).subscribe(mPluginConsumer));

			}
			if (EventApi.getPluginBus("plugin_pluginunionlive") != null&& EventApi.getPluginBus("plugin_pluginunionlive") instanceof RxBus) {
			mSniperDisposableList.add(((RxBus)(EventApi.getPluginBus("plugin_pluginunionlive"))).register(ISignInClient_onSignedIn_EventArgs.class, true, true).subscribe(mPluginConsumer));

			}
		}
	}
}
