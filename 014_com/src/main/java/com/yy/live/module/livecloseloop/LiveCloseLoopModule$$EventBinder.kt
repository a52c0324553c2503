/*
 * Routes RechargeCallBackEvent posts from RxBus to LiveCloseLoopModule.onRechargeResult. bindEvent
 * registers only the first time, guarded by the invoke flag. Events are forwarded only while that
 * flag is still set.
 */
package com.yy.live.module.livecloseloop

import com.yy.android.sniper.api.event.EventProxy
import com.yy.mobile.RxBus
import com.yy.mobile.pay.RechargeCallBackEvent

class `LiveCloseLoopModule$$EventBinder` : EventProxy<LiveCloseLoopModule>() {

    override fun bindEvent(target: LiveCloseLoopModule) {
        if (invoke.compareAndSet(false, true)) {
            this.target = target
            mSniperDisposableList.add(RxBus.getDefault().register(RechargeCallBackEvent::class.java, true).subscribe(mProjectConsumer))
        }
    }

    override fun projectEventConsume(event: Any?) {
        if (invoke.get() && event is RechargeCallBackEvent) {
            target.onRechargeResult(event)
        }
    }
}
