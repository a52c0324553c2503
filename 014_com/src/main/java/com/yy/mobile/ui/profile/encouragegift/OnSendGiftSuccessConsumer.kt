/*
 * A true send result increments the shared success counter and reports the new total, so 0 becomes
 * 1; false throws, failing the stream.
 */
package com.yy.mobile.ui.profile.encouragegift

import io.reactivex.functions.Consumer

import kotlin.jvm.internal.Ref

internal class OnSendGiftSuccessConsumer(
    private val sucCount: Ref.IntRef,
    private val encourageGift: EncourageGift,
    private val onGiftSendSuc: (Int) -> Unit
) : Consumer<Boolean> {
    override fun accept(t: Boolean) {
        if (t) {
            onGiftSendSuc(++sucCount.element)
        } else {
            throw Throwable("送礼失败")
        }
    }

}
