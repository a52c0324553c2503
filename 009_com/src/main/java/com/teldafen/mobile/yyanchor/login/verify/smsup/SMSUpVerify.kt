/*
 * Creates the SMS-up screen. newFragment returns a new SMSUpVerificationFragment given the full
 * allVerify list, which it scans for SMS_UP, SMSCODE, MOBTOKEN and HWTOKEN entries, and the
 * callback that it uses for smsCodeLogin.
 */
package com.teldafen.mobile.yyanchor.login.verify.smsup

import android.support.v4.app.FragmentActivity

import com.teldafen.mobile.magnet.core.verify.FinishVerifyCallback
import com.teldafen.mobile.magnet.core.verify.NextVerify
import com.teldafen.mobile.yyanchor.login.verify.mobtoken.FragmentVerifyExecutor

class SMSUpVerify(private val allVerify: List<NextVerify>) : FragmentVerifyExecutor() {

    override fun newFragment(context: FragmentActivity, verify: NextVerify, callback: FinishVerifyCallback): SMSUpVerificationFragment {
        return SMSUpVerificationFragment().apply {
            this.allVerify = this@SMSUpVerify.allVerify
            this.callback = callback
        }
    }

    override val fragmentTag = "SMSUpVerificationFragment"
}
