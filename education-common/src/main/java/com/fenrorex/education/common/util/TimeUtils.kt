package com.fenrorex.education.common.util

import android.os.SystemClock

/** Guards against repeated taps. */
object TimeUtils {

    private var lastClick = 0L

    /** True when called again within interval ms of the last accepted call (a repeat to drop). */
    fun dblClick(interval: Long): Boolean {
        val now = SystemClock.uptimeMillis()
        if (lastClick != 0L && now - lastClick in 0 until interval) return true
        lastClick = now
        return false
    }
}
