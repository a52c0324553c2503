/*
 * Implements the AndroidPermission interface, registered through DartsRegister, by running an
 * AndPermission runtime request and mapping its granted and denied results to the two callbacks.
 */
package com.teldafen.mobile.yyanchor.permission

import android.content.Context
import com.yanzhenjie.permission.AndPermission
import com.yy.android.sniper.annotation.sneak.DartsRegister
import com.yy.mobile.permission.AndroidPermission

@DartsRegister(dependent = AndroidPermission::class)
class YYAnchorAndPermissionProxy : AndroidPermission {
    override fun checkPermission(context: Context, permissions: List<String>, onPass: () -> Unit, onFail: () -> Unit) {
        val permissionBuilder = AndPermission.with(context).runtime()
        // The list's array is wrapped in a one-element array and spread, so all the permissions go
        // in as one group.
        permissionBuilder.permission(*arrayOf(permissions.toTypedArray())).onGranted {
            onPass()
        }.onDenied {
            onFail()
        }.start()
    }
}
