/*
 * Subscribes a SilentManagementPresenter to three RxBus event types and sends each event to the
 * presenter method for its type. The invoke flag is switched with compareAndSet, so only a call
 * that finds it false adds subscriptions, and later calls return at once. All three subscriptions
 * share mProjectConsumer and are kept in mSniperDisposableList. projectEventConsume checks the
 * same flag and ignores events while it is false.
 */
package com.teldafen.mobile.yyanchor.component.management

import com.yy.android.sniper.api.event.EventProxy
import com.yy.mobile.RxBus
import com.yy.mobile.plugin.main.events.IChannelLinkClient_onForbiddenUserText_EventArgs
import com.yy.mobile.plugin.main.events.IChannelLinkClient_onReqForbidUsersListRsp_EventArgs
import com.yy.mobile.plugin.main.events.IUserClient_onRequestDetailUserInfo_EventArgs

class `SilentManagementPresenter$$EventBinder` : EventProxy<SilentManagementPresenter>() {
    override fun bindEvent(target: SilentManagementPresenter?) {
        // The atomic switch keeps two concurrent or repeated binds from subscribing twice.
        if (!invoke.compareAndSet(false, true)) {
            return
        } else {
            // The target is stored before subscribing, so an event that arrives right away has a
            // presenter to go to.
            this.target = target
            this.mSniperDisposableList.add(RxBus.getDefault().register(IChannelLinkClient_onReqForbidUsersListRsp_EventArgs::class.java, true).subscribe(this.mProjectConsumer))
            this.mSniperDisposableList.add(RxBus.getDefault().register(IChannelLinkClient_onForbiddenUserText_EventArgs::class.java, true).subscribe(this.mProjectConsumer))
            this.mSniperDisposableList.add(RxBus.getDefault().register(IUserClient_onRequestDetailUserInfo_EventArgs::class.java, true).subscribe(this.mProjectConsumer))
        }
    }

    override fun projectEventConsume(event: Any?) {
        // Events are dropped unless the flag is set, even if one is already in flight through the
        // consumer.
        if (this.invoke.get()) {
            if (event is IChannelLinkClient_onReqForbidUsersListRsp_EventArgs) {
                (this.target as SilentManagementPresenter).onReqForbidUsersListRsp(event as com.yy.mobile.plugin.main.events.IChannelLinkClient_onReqForbidUsersListRsp_EventArgs)
            }

            if (event is IChannelLinkClient_onForbiddenUserText_EventArgs) {
                (this.target as SilentManagementPresenter).onForbiddenUserText(event as com.yy.mobile.plugin.main.events.IChannelLinkClient_onForbiddenUserText_EventArgs)
            }

            if (event is IUserClient_onRequestDetailUserInfo_EventArgs) {
                (this.target as SilentManagementPresenter).onRequestDetailUserInfo(event as com.yy.mobile.plugin.main.events.IUserClient_onRequestDetailUserInfo_EventArgs)
            }

        }
    }
}
