package com.yy.mobile.ui.profile.encouragegift

/** One encouragement gift: which gift, how many, and the tip shown with it. */
data class EncourageGiftInfo(val giftId: Int = 0, val num: Int = 0, val tips: String = "")
