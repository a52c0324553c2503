/*
 * Connects SendHeartModule to two event types on the default RxBus. bindEvent subscribes only
 * once, guarded by compareAndSet on invoke. projectEventConsume then dispatches each event by
 * type, but only while invoke is true.
 */
package com.yy.live.module.heart;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IChannelLinkClient_onJoinChannelSuccess_EventArgs;
import com.yy.mobile.plugin.main.events.IProfileBasicClient_openPersonalFragment_EventArgs;

public class SendHeartModule$$EventBinder extends EventProxy<SendHeartModule> {
	public SendHeartModule$$EventBinder() {
	}

	public void projectEventConsume(Object event) {
		if (invoke.get()) {
			if (event instanceof IProfileBasicClient_openPersonalFragment_EventArgs) {
				((SendHeartModule)target).openPersonalFragment((IProfileBasicClient_openPersonalFragment_EventArgs)event);
			}
			if (event instanceof IChannelLinkClient_onJoinChannelSuccess_EventArgs) {
				((SendHeartModule)target).onJoinChannelSuccess((IChannelLinkClient_onJoinChannelSuccess_EventArgs)event);
			}
		}
	}

	@Override
	public void bindEvent(SendHeartModule target) {
		if (invoke.compareAndSet(false, true)) {
			this.target = target;
			// The default bus is used directly, with no null or type check, and both disposables
			// go into mSniperDisposableList.
			mSniperDisposableList.add(RxBus.getDefault().register(IProfileBasicClient_openPersonalFragment_EventArgs.class, true, true).subscribe(mProjectConsumer));
			mSniperDisposableList.add(RxBus.getDefault().register(IChannelLinkClient_onJoinChannelSuccess_EventArgs.class, true, true).subscribe(mProjectConsumer));
		}
	}
}
