/*
 * Base fragment for one step of a login verification flow, where each step is a fragment in the
 * back stack. The owner must set `callback` and `allVerify` before any helper runs. Subclasses use
 * the helpers to pop every step, pop only the current one, or hand over to another strategy. A
 * back press that no subclass consumes ends in `abortLoginAndPop`, and every step uses the same
 * 300 ms slide animations.
 */
package com.teldafen.mobile.yyanchor.login.verify.mobtoken

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.teldafen.mobile.magnet.core.verify.FinishVerifyCallback
import com.teldafen.mobile.magnet.core.verify.NextVerify
import com.teldafen.mobile.yyanchor.R
import com.teldafen.mobile.yyanchor.login.verify.NextVerifyFactory
import com.yy.mobile.ui.BaseFragmentKt
import com.yy.mobile.util.ImeUtil

/** 主站的登陆验证 fragment ,结合回调的验证步骤实现*/
abstract class VerifyFragment : BaseFragmentKt() {
    /**
     * A lateinit field, so it must be assigned before `abortLoginAndPop` or `toOtherVerify` run,
     * or those calls throw.
     */
    lateinit var callback: FinishVerifyCallback
    lateinit var allVerify: List<NextVerify>

    /** 弹出所有验证界面 */
    protected open fun popAll() {
        fragmentManager?.apply {
            do {
                // The loop pops while any VerifyFragment remains and the pop succeeds. With two
                // verify fragments stacked, it pops twice, checks again and stops.
                val anyVerify = fragments.any {
                    it is VerifyFragment
                }
            } while (anyVerify && popBackStackImmediate())
        }
    }

    /** 弹出当前验证界面，若为最后一个验证界面则放弃登陆 */
    protected open fun abortLoginAndPop() {
        ImeUtil.hideIME(activity)
        fragmentManager?.apply {
            // Login is aborted only when this is the last verify fragment. With two stacked, back
            // just pops the top one and reveals the earlier step.
            if (fragments.count { it is VerifyFragment } <= 1) {
                callback.abortLogin("用户取消")
            }
        }
        fragmentManager?.popBackStack()
    }

    /** 使用下一个验证 策略 */
    protected open fun toOtherVerify(verify: NextVerify) {
        (activity ?: return).apply {
            // If the factory returns null for this strategy, nothing happens and the current
            // screen stays.
            NextVerifyFactory.create(allVerify, verify.strategy)?.run(this, verify, callback)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.apply {
            // Stops the window from resizing or panning when the keyboard opens.
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation {
        // `transit` and `nextAnim` are ignored, so entering always slides in from the right and
        // leaving always slides out to the left.
        return (if (enter)
            AnimationUtils.loadAnimation(
                activity,
                R.anim.slide_in_from_right
            )
        else
            AnimationUtils.loadAnimation(
                activity,
                R.anim.slide_out_to_left
            ))
            .apply { duration = 300 }
    }

    override fun onBackPressed(): Boolean {
        // If super does not handle the back press, the login step is aborted. The method always
        // returns true, so the activity never handles back itself.
        if (!super.onBackPressed()) {
            abortLoginAndPop()
        }
        return true
    }
}
