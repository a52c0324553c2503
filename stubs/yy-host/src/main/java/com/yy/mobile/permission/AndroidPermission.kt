// Host stand-in (live-streaming host).
package com.yy.mobile.permission

import android.content.Context

interface AndroidPermission {
    fun checkPermission(context: Context, permissions: List<String>, onPass: () -> Unit, onFail: () -> Unit)
}
