/*
 * Logs a failed gift send under the EncourageGift tag, acting as an RxJava error consumer.
 */
package com.yy.mobile.ui.profile.encouragegift

import com.yy.mobile.util.log.MLog

import io.reactivex.functions.Consumer

internal object OnSendGiftErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        MLog.error("EncourageGift", "sendGift error:${t.message}")
    }

}
