package com.fenrorex.t3.chat.base

import android.content.Context
import android.widget.Toast

/**
 * Short toasts.
 */
object Tip {
    fun showToast(context: Context, msg: String?) {
        if (msg.isNullOrEmpty()) return
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
}
