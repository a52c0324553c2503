/*
 * Mobile-token step that shows MobilePhoneTokenAuthFragment under a fixed tag and hands it the
 * callback plus the full list of offered steps, so the screen can link to the alternatives.
 */
package com.teldafen.mobile.yyanchor.login.verify.mobtoken

import android.support.v4.app.FragmentActivity

import com.teldafen.mobile.magnet.core.verify.FinishVerifyCallback
import com.teldafen.mobile.magnet.core.verify.NextVerify

class MobileTokenVerify(private val allVerify: List<NextVerify>) : FragmentVerifyExecutor() {
    override val fragmentTag: String = "MobilePhoneTokenAuthFragment"

    override fun newFragment(
        context: FragmentActivity,
        verify: NextVerify,
        callback: FinishVerifyCallback
    ): MobilePhoneTokenAuthFragment {
        return MobilePhoneTokenAuthFragment().apply {
            this.callback = callback
            this.allVerify = this@MobileTokenVerify.allVerify
        }
    }
}
