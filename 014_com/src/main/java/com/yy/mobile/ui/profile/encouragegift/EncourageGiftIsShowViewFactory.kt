/*
 * Builds a new LiveData flag for whether the encouragement gift view is shown; each call starts it
 * at false.
 */
package com.yy.mobile.ui.profile.encouragegift

import android.arch.lifecycle.MutableLiveData

/**
 * 是否展示鼓励礼物视图
 */
internal object EncourageGiftIsShowViewFactory : () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData<Boolean>().apply {
            value = false
        }
    }
}
