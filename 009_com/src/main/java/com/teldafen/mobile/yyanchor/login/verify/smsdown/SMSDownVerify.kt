/*
 * Builds the screen for the SMS-down step. newFragment returns a new SMSDownVerificationFragment
 * that holds the full allVerify list and the finish callback, and fragmentTag supplies its fixed
 * tag string.
 */
package com.teldafen.mobile.yyanchor.login.verify.smsdown

import android.support.v4.app.FragmentActivity

import com.teldafen.mobile.magnet.core.verify.FinishVerifyCallback
import com.teldafen.mobile.magnet.core.verify.NextVerify
import com.teldafen.mobile.yyanchor.login.verify.mobtoken.FragmentVerifyExecutor

class SMSDownVerify(private val allVerify: List<NextVerify>) : FragmentVerifyExecutor() {

    override fun newFragment(context: FragmentActivity, verify: NextVerify, callback: FinishVerifyCallback): SMSDownVerificationFragment {
        return SMSDownVerificationFragment().apply {
            // Both properties are set inside apply, so they are in place before the fragment is
            // returned.
            this.allVerify = this@SMSDownVerify.allVerify
            this.callback = callback
        }
    }

    override val fragmentTag = "SMSDownVerificationFragment"
}
