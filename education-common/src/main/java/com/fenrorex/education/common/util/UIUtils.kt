package com.fenrorex.education.common.util

import android.content.Context
import com.fenrorex.universal.app.FenrorexApplication

/** Screen sizes and resources. */
object UIUtils {

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    /** Greatest common divisor of a and b. */
    fun mGCD(a: Int, b: Int): Int = if (b == 0) a else mGCD(b, a % b)

    fun getString(resId: Int): String = FenrorexApplication.getFenrorexContext().getString(resId)
}
