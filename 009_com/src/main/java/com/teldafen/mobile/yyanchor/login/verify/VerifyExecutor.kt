/*
 * Contract for one verification method: run it against the activity and report through the
 * callback.
 */
package com.teldafen.mobile.yyanchor.login.verify

import android.support.v4.app.FragmentActivity

import com.teldafen.mobile.magnet.core.verify.FinishVerifyCallback
import com.teldafen.mobile.magnet.core.verify.NextVerify

interface VerifyExecutor {

    fun run(context: FragmentActivity, verify: NextVerify, callback: FinishVerifyCallback)
}
