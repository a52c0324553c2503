/*
 * Routes three RxBus event types to SmallVideoProgramInfoPresenter. bindEvent stores the target
 * and subscribes each event class with the shared mProjectConsumer, adding every disposable to
 * mSniperDisposableList. projectEventConsume then checks each event's type and calls the matching
 * handler on the target.
 */
package com.yy.mobile.ui.mobilelive.smallvideo.programinfo

import com.yy.android.sniper.api.event.EventProxy
import com.yy.mobile.RxBus
import com.yy.mobile.plugin.main.events.IArtistClient_onUserFansNumRsp_EventArgs
import com.yy.mobile.plugin.main.events.IProfileClient_onQueryFansNum_EventArgs
import com.yy.mobile.plugin.main.events.IProfileClient_onRequestProfile_EventArgs

open class `SmallVideoProgramInfoPresenter$$EventBinder` : EventProxy<SmallVideoProgramInfoPresenter>() {

    override fun bindEvent(target: SmallVideoProgramInfoPresenter) {
        // compareAndSet makes only the first bindEvent call subscribe, so later calls add no
        // duplicate subscriptions.
        if (invoke.compareAndSet(false, true)) {
            this.target = target

            mSniperDisposableList.add(
                RxBus.getDefault().register(
                    IProfileClient_onRequestProfile_EventArgs::class.java, true, true
                ).subscribe(mProjectConsumer)
            )
            mSniperDisposableList.add(
                RxBus.getDefault().register(
                    IProfileClient_onQueryFansNum_EventArgs::class.java, true
                ).subscribe(mProjectConsumer)
            )
            mSniperDisposableList.add(
                RxBus.getDefault().register(
                    IArtistClient_onUserFansNumRsp_EventArgs::class.java, true
                ).subscribe(mProjectConsumer)
            )
        }
    }

    override fun projectEventConsume(event: Any?) {
        // Events that arrive after invoke has gone false are dropped.
        if (invoke.get()) {
            if (event is IProfileClient_onRequestProfile_EventArgs) {
                (target as SmallVideoProgramInfoPresenter).onRequestProfile(event)
            }
            if (event is IProfileClient_onQueryFansNum_EventArgs) {
                (target as SmallVideoProgramInfoPresenter).onQueryFansNum(event)
            }
            if (event is IArtistClient_onUserFansNumRsp_EventArgs) {
                (target as SmallVideoProgramInfoPresenter).onUserFansNumRsp(event)
            }
        }
    }

}
