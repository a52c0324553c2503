/*
 * Routes EnterMessageShowEvent from the RxBus to a MergeMessageManager's onMergeMessageShow.
 * bindEvent stores the target and registers the subscription only when the invoke flag flips from
 * false to true, so repeated calls add no second subscription. Events of any other type, or events
 * arriving while the flag is false, are ignored.
 */
package com.yy.mobile.ui.publicchat

import com.yy.android.sniper.api.event.EventProxy
import com.yy.mobile.RxBus
import com.yy.mobile.ui.publicchat.model.event.EnterMessageShowEvent

class `MergeMessageManager$$EventBinder`() : EventProxy<MergeMessageManager>() {
    override fun projectEventConsume(event: Any?) {
        if (invoke!!.get()) {
            if (event is EnterMessageShowEvent) {
                (target as MergeMessageManager?)!!.onMergeMessageShow(event)
            }
        }
    }

    override fun bindEvent(target: MergeMessageManager?) {
        if (invoke!!.compareAndSet(false, true)) {
            this.target = target
            mSniperDisposableList.add(RxBus.getDefault().register(EnterMessageShowEvent::class.java, true, true)
                    .subscribe(mProjectConsumer)
            )
        }
    }
}
