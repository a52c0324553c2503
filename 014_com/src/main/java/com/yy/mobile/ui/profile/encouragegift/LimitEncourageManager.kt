package com.yy.mobile.ui.profile.encouragegift

/** For how many days the encouragement gift may show. */
object LimitEncourageManager {
    private var limitDays = 0

    fun setLimitDays(days: Int) {
        limitDays = days
    }

    fun getLimitDays(): Int = limitDays
}
