/*
 * Shows the privacy notice with a clickable policy link and blocks password login until the
 * privacy checkbox is ticked. onCreate builds the notice text and turns its tail into a blue,
 * non-underlined link that opens the policy page. It registers checkPrivacy on the password login
 * presenter, but only when the notice view exists. Before each login, checkPrivacy passes the
 * account on when the checkbox is ticked or missing; otherwise it logs, shows a toast and returns
 * null.
 */
package com.teldafen.mobile.yyanchor.login.presenter

import android.graphics.Color
import android.net.Uri
import android.support.v4.app.FragmentActivity
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.teldafen.mobile.yyanchor.login.ui.LoginUi
import com.alibaba.android.arouter.launcher.ARouter
import com.yy.mobile.di.mark.FragmentScope
import com.yy.mobile.ui.utils.SingleToastUtil
import com.yy.mobile.util.log.MLog
import dagger.Lazy
import javax.inject.Inject

@FragmentScope
class PrivacyCheckPresenter @Inject constructor(
    private val context: Lazy<FragmentActivity>,
    private val passwordLogin: PasswordLoginPresenter,
    private val ui: LoginUi
) : LoginPresenter {

    private val activity: FragmentActivity
        get() = context.get()

    override fun onCreate() {
        ui.privacyTip?.let { tv ->
            val privacySpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    ARouter.getInstance()
                        .build(Uri.parse("https://www.policy.example/xn/797/"))
                        .navigation(activity)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#5da2f8")
                    ds.isUnderlineText = false
                }
            }
            val text = SpannableStringBuilder()
            text.append("登录即代表你已同意使用条款与隐私政策")
            val length = text.length
            // The span covers the last 9 characters, which are the terms-and-privacy-policy title
            // at the end of the notice, so the offset must change if the text changes.
            text.setSpan(
                privacySpan, length - 9, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tv.text = text
            // Without LinkMovementMethod, the ClickableSpan would not receive taps.
            tv.movementMethod = LinkMovementMethod.getInstance()
            passwordLogin.addListener(checkPrivacy)
        }
    }

    private val checkPrivacy = object : PasswordLoginPresenter.PasswordLoginListener {
        override fun preLogin(account: PasswordLoginPresenter.PasswordAccount?): PasswordLoginPresenter.PasswordAccount? {
            // Comparing with != false treats a missing checkbox (null) as agreement; only an
            // explicitly unchecked box blocks.
            return if (ui.privacyCheck?.isChecked != false) {
                // When allowed, delegates to the listener interface's default preLogin rather than
                // returning the account directly.
                super.preLogin(account)
            } else {
                MLog.info(TAG, "user not allow privacy")
                SingleToastUtil.showToast("需勾选同意隐私政策才能继续登录操作，请点击勾选")
                null
            }
        }
    }

    override fun onDestroy() {
    }

    companion object {
        private const val TAG = "PrivacyCheckPresenter"
    }
}
