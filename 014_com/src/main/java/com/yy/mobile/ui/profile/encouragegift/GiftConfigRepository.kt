package com.yy.mobile.ui.profile.encouragegift

/** The encouragement gifts in force. */
object GiftConfigRepository {
    private var current: List<EncourageGiftInfo> = emptyList()

    fun setCurEncourageGiftInfo(infoes: List<EncourageGiftInfo>) {
        current = ArrayList(infoes)
    }

    fun getCurEncourageGiftInfo(): List<EncourageGiftInfo> = current
}
