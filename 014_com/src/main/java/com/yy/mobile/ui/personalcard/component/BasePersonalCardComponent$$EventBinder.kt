/*
 * Routes RxBus events to a BasePersonalCardComponent. bindEvent acts only when invoke flips from
 * false to true: it stores the target and subscribes mProjectConsumer to three event types,
 * keeping each disposable in mSniperDisposableList. projectEventConsume checks each event's type
 * and calls the matching handler on the target.
 */
package com.yy.mobile.ui.personalcard.component

import com.yy.android.sniper.api.event.EventProxy
import com.yy.mobile.RxBus
import com.yy.mobile.plugin.main.events.IProfileBasicClient_addRevenueBusinessView_EventArgs
import com.yymobile.event.infocard.UserInfoCardPopupInterceptArgs
import com.yymobile.event.profile.AddPersonalInfoPopupExtendLayoutArgs

class `BasePersonalCardComponent$$EventBinder` : EventProxy<BasePersonalCardComponent<*, *>>() {
    override fun projectEventConsume(event: Any?) {
        // Events that arrive while invoke is false are dropped.
        if (invoke.get()) {
            if (event is UserInfoCardPopupInterceptArgs) {
                (target as BasePersonalCardComponent<*, *>).onUserInfoCardPopupIntercept(event)
            }
            if (event is IProfileBasicClient_addRevenueBusinessView_EventArgs) {
                (target as BasePersonalCardComponent<*, *>).addCenterView(event)
            }
            if (event is AddPersonalInfoPopupExtendLayoutArgs) {
                (target as BasePersonalCardComponent<*, *>).onAddExtendLayout(event)
            }
        }
    }

    override fun bindEvent(target: BasePersonalCardComponent<*, *>?) {
        if (invoke.compareAndSet(false, true)) {
            this.target = target
            // Unlike the other two registrations, the intercept event is registered with an extra
            // third true argument.
            mSniperDisposableList.add(RxBus.getDefault().register(UserInfoCardPopupInterceptArgs::class.java, true, true).subscribe(mProjectConsumer))
            mSniperDisposableList.add(RxBus.getDefault().register(IProfileBasicClient_addRevenueBusinessView_EventArgs::class.java, true).subscribe(mProjectConsumer))
            mSniperDisposableList.add(RxBus.getDefault().register(AddPersonalInfoPopupExtendLayoutArgs::class.java, true).subscribe(mProjectConsumer))
        }
    }
}
