// Host stand-in (live-streaming host host stand-in).
package com.yy.mobile.ui.activity

import android.app.Activity
import com.yy.mobile.config.CurrentActivity

object GlobalActivityManager {
    val currentActivity: Activity?
        get() = CurrentActivity.get()
}
