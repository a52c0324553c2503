/*
 * Implements double-press-to-exit on back. A press within one second of the last recorded press
 * starts the main activity with an exit flag and finishes this one. Otherwise it records the time
 * and shows a prompt toast.
 */
package com.teldafen.mobile.yyanchor.login.presenter

import android.os.SystemClock
import android.support.v4.app.FragmentActivity
import com.teldafen.mobile.yyanchor.core.activity.ToMainActivityCore
import com.yy.mobile.di.mark.FragmentScope
import com.yy.mobile.ui.utils.SingleToastUtil
import dagger.Lazy
import javax.inject.Inject

@FragmentScope
open class BackPressHandler @Inject constructor(
    private val toMainActivity: ToMainActivityCore,
    private val context: Lazy<FragmentActivity>
) {
    private var lastPressTime: Long = 0

    open fun onBackPress(): Boolean {
        val pressTime = SystemClock.elapsedRealtime()
        // For example, presses at 5000 ms and 5600 ms exit, while presses at 5000 ms and 6200 ms
        // only prompt again.
        if (pressTime - lastPressTime < PRESS_INTERVAL) {
            finishApp()
        } else {
            lastPressTime = pressTime
            SingleToastUtil.showToast("再按一次退出程序")
        }
        // Always reports the back press as handled.
        return true
    }

    open fun finishApp() {
        val intent = toMainActivity.toMainActivityIntent(activity)
            .putExtra("exit", true)
        activity.startActivity(intent)
        activity.finish()
    }

    private val activity: FragmentActivity
        get() = context.get()

    companion object {
        private const val PRESS_INTERVAL = 1_000L
    }
}
