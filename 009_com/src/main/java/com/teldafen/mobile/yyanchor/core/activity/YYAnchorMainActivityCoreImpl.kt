/*
 * Supplies the main-screen Intent as the registered ToMainActivityCore implementation.
 */
package com.teldafen.mobile.yyanchor.core.activity

import android.content.ComponentName
import android.content.Context
import android.content.Intent

import com.yy.android.sniper.annotation.sneak.DartsRegister

@DartsRegister(dependent = ToMainActivityCore::class)
class YYAnchorMainActivityCoreImpl : ToMainActivityCore {
    override fun toMainActivityIntent(context: Context): Intent {
        // The target class name is fixed and resolved in the caller's own package. The flags reuse
        // an existing instance and clear the activities above it.
        return Intent().setComponent(ComponentName(context.packageName, "com.yy.mobile.demo.MainActivity"))
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }
}
