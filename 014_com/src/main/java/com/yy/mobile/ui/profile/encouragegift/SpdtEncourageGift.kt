package com.yy.mobile.ui.profile.encouragegift

import com.teldafen.mobile.spdt.annotation.SpdtExpect
import com.yy.mobile.ui.profile.encouragegift.GiftConfigRepository.EncourageGiftInfo
import io.reactivex.Flowable

/** The flavour's encouragement-gift config and how long its view shows (seconds). */
@SpdtExpect
interface SpdtEncourageGift {
    fun getEncourageGiftConfig(): Flowable<List<EncourageGiftInfo>>

    fun getViewShowTime(): Long
}
