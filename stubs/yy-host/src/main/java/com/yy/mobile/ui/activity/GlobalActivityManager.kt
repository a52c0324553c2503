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

    /** Height and width of the current screen's window, 0 without one. */
    @JvmStatic
    fun getForceAcivityHieght(): Int = CurrentActivity.get()?.window?.decorView?.height ?: 0

    @JvmStatic
    fun getForceActivityWidth(): Int = CurrentActivity.get()?.window?.decorView?.width ?: 0
}
