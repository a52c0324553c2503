// Host stand-in (live-streaming host).
package com.yy.mobile.ui.activity

import android.app.Activity
import com.yy.mobile.config.CurrentActivity

object GlobalActivityManager {
    @get:JvmName("currentActivityValue")
    val currentActivity: Activity?
        get() = CurrentActivity.get()

    @JvmStatic
    fun getCurrentActivity(): Activity? = CurrentActivity.get()
}
