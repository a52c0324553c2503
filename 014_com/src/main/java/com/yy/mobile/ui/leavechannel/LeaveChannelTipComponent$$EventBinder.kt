/*
 * Passes detail-user-info events from RxBus to a LeaveChannelTipComponent. bindEvent stores the
 * target and subscribes the shared consumer. projectEventConsume forwards matching events, but
 * only while the binding flag is set.
 */
package com.yy.mobile.ui.leavechannel

import com.yy.android.sniper.api.event.EventProxy
import com.yy.mobile.RxBus
import com.yy.mobile.plugin.main.events.IUserClient_onRequestDetailUserInfo_EventArgs

class `LeaveChannelTipComponent$$EventBinder` : EventProxy<LeaveChannelTipComponent>() {

    override fun projectEventConsume(event: Any?) {
        if (invoke.get()) {
            if (event is IUserClient_onRequestDetailUserInfo_EventArgs) {
                (target as LeaveChannelTipComponent).onRequestDetailUserInfo(event)
            }
        }
    }

    override fun bindEvent(target: LeaveChannelTipComponent) {
        // compareAndSet lets only the first bindEvent call store the target and subscribe, so
        // repeated binds add no duplicate subscription.
        if (invoke.compareAndSet(false, true)) {
            this.target = target
            mSniperDisposableList.add(RxBus.getDefault().register(IUserClient_onRequestDetailUserInfo_EventArgs::class.java, true).subscribe(mProjectConsumer))
        }
    }
}
