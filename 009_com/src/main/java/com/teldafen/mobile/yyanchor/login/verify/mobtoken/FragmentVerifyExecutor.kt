/*
 * Base for verification steps shown as a fragment over the activity's content view. run looks the
 * fragment up by the subclass tag; if it is present it pops back to it, otherwise newFragment
 * builds one that is added under a back-stack entry named by the same tag.
 */
package com.teldafen.mobile.yyanchor.login.verify.mobtoken

import android.support.v4.app.FragmentActivity

import com.teldafen.mobile.magnet.core.verify.FinishVerifyCallback
import com.teldafen.mobile.magnet.core.verify.NextVerify
import com.teldafen.mobile.yyanchor.login.verify.VerifyExecutor

abstract class FragmentVerifyExecutor : VerifyExecutor {

    protected abstract val fragmentTag: String
    protected abstract fun newFragment(
        context: FragmentActivity, verify: NextVerify, callback: FinishVerifyCallback
    ): VerifyFragment

    final override fun run(context: FragmentActivity, verify: NextVerify, callback: FinishVerifyCallback) {
        context.supportFragmentManager.apply {
            val fragment = findFragmentByTag(fragmentTag)
            if (fragment != null) {
                // Flag 0 keeps the tagged entry itself, and this call's verify and callback are
                // never handed to the reused fragment.
                popBackStack(fragmentTag, 0)
            } else {
                val newFragment = newFragment(context, verify, callback)
                beginTransaction().add(android.R.id.content, newFragment, fragmentTag)
                    .addToBackStack(fragmentTag)
                    .commitAllowingStateLoss()
            }
        }
    }
}
