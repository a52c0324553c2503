package com.yy.mobile.ui.profile.encouragegift

/** The encouragement gifts in force. */
object GiftConfigRepository {
    /** One encouragement gift: which gift, how many, and the tip shown with it. */
    data class EncourageGiftInfo(val giftId: Int = 0, val num: Int = 0, val tips: String = "")

    private var current: List<EncourageGiftInfo> = emptyList()

    fun setCurEncourageGiftInfo(infoes: List<EncourageGiftInfo>) {
        current = ArrayList(infoes)
    }

    fun getCurEncourageGiftInfo(): List<EncourageGiftInfo> = current
}
