// Host stand-in (live-streaming host).
package com.yy.mobile.pluginstartlive.exitinterceptor

import android.content.Context
import android.support.v4.app.FragmentManager

/** Asked before the anchor leaves the live; true keeps the anchor in. */
abstract class ExitInterceptor {
    abstract fun intercept(onExit: () -> Unit, fragmentManager: FragmentManager, context: Context): Boolean
}
