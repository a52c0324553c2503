/*
 * Callback for a named event with an optional Bundle of extras.
 */
package com.alibaba.android.dingtalk.extension.event

import android.os.Bundle

interface EventReceiver {
    fun onEvent(event: String, extra: Bundle?)
}
