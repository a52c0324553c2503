/*
 * Supplies a fresh LiveData flag, starting at false, that records whether the encouragement gift
 * has been sent.
 */
package com.yy.mobile.ui.profile.encouragegift

import android.arch.lifecycle.MutableLiveData

/**
 * 标记是否发过鼓励礼物
 */
internal object EncourageGiftIsGiftSentFactory : () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData<Boolean>().apply {
            value = false
        }
    }
}
