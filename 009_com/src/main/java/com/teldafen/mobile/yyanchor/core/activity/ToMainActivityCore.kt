/*
 * Contract for building an Intent that opens the app's main screen.
 */
package com.teldafen.mobile.yyanchor.core.activity

import android.content.Context
import android.content.Intent

interface ToMainActivityCore {

    fun toMainActivityIntent(context: Context): Intent
}
