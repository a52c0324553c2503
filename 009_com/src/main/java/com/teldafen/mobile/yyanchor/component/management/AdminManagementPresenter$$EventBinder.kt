/*
 * Routes bus events to an AdminManagementPresenter. Binding subscribes the shared consumer to
 * user-detail and channel-role events, and each consumed event is dispatched by its type to the
 * matching presenter handler.
 */
package com.teldafen.mobile.yyanchor.component.management

import com.yy.android.sniper.api.event.EventProxy
import com.yy.mobile.RxBus
import com.yy.mobile.plugin.main.events.IChannelLinkClient_onChannelRolesChange_EventArgs
import com.yy.mobile.plugin.main.events.IUserClient_onRequestDetailUserInfo_EventArgs

class `AdminManagementPresenter$$EventBinder`: EventProxy<AdminManagementPresenter>() {
    override fun projectEventConsume(event: Any?) {
        // Events that arrive while not bound are dropped.
        if (this.invoke.get()) {
            if (event is IUserClient_onRequestDetailUserInfo_EventArgs) {
                target.onRequestDetailUserInfo(event)
            }
            if (event is IChannelLinkClient_onChannelRolesChange_EventArgs) {
                target.onChannelRolesChange(event)
            }
        }
    }

    override fun bindEvent(target: AdminManagementPresenter) {
        // compareAndSet makes binding take effect once, so a repeated bindEvent while bound
        // neither replaces the target nor adds duplicate subscriptions.
        if (this.invoke.compareAndSet(false, true)) {
            this.target = target
            mSniperDisposableList.add(RxBus.getDefault().register(IUserClient_onRequestDetailUserInfo_EventArgs::class.java, true).subscribe(mProjectConsumer))
            mSniperDisposableList.add(RxBus.getDefault().register(IChannelLinkClient_onChannelRolesChange_EventArgs::class.java, true).subscribe(mProjectConsumer))
        }
    }
}
