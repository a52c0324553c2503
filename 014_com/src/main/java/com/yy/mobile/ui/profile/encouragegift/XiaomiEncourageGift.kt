/*
 * Xiaomi source of encouragement-gift settings: it fetches the config list over HTTP, exposes it
 * as a Flowable, and supplies the view show time.
 */
package com.yy.mobile.ui.profile.encouragegift

import com.teldafen.mobile.spdt.annotation.SpdtActual
import com.teldafen.mobile.spdt.annotation.XIAOMI
import com.yy.mobile.ui.profile.encouragegift.GiftConfigRepository.EncourageGiftInfo
import com.yymobile.core.UriProvider
import com.yymobile.core.utils.HttpRequest
import com.yymobile.core.utils.JsonArrayResponseCallback

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

@SpdtActual(XIAOMI::class)
class XiaomiEncourageGift : SpdtEncourageGift {
    override fun getEncourageGiftConfig(): Flowable<List<EncourageGiftInfo>> {
        // Each subscription sends one request, and the emitter gets one item or one error but is
        // never completed, so downstream sees no onComplete.
        return Flowable.create({ emitter ->
            HttpRequest.sendRequest(UriProvider.ENCOURAGE_GIFT_CONFIG_XIAOMI, object :
                JsonArrayResponseCallback<EncourageGiftInfo>(EncourageGiftInfo::class.java) {
                override fun onSuccess(infoes: MutableList<EncourageGiftInfo>?) {
                    if (infoes != null) {
                        // Before emitting, sets the limit days to 6 and caches the list in the
                        // repository, so both are in place when subscribers receive it.
                        LimitEncourageManager.setLimitDays(6)
                        GiftConfigRepository.setCurEncourageGiftInfo(infoes)
                        emitter.onNext(infoes)
                    } else {
                        // A null body becomes an error rather than an empty list.
                        emitter.onError(Throwable("encourage gift info is null"))
                    }
                }

                override fun onResultFailure(code: Int, message: String) {
                    emitter.onError(Throwable(message))
                }
            })
        }, BackpressureStrategy.BUFFER)
    }

    override fun getViewShowTime(): Long {
        return 8
    }
}
