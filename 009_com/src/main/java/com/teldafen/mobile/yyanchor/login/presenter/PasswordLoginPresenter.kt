package com.teldafen.mobile.yyanchor.login.presenter

import android.support.v4.app.FragmentActivity
import android.view.View
import com.teldafen.mobile.magnet.core.verify.VerifyHandler
import com.teldafen.mobile.magnet.southpole.Magnet
import com.teldafen.mobile.yyanchor.core.activity.ToMainActivityCore
import com.teldafen.mobile.yyanchor.login.ui.LoginUi
import com.yy.mobile.ui.utils.SingleToastUtil
import com.yy.mobile.util.log.MLog
import dagger.Lazy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Provider

/**
 * Password login: the listeners may change or stop the account before the login and hear the
 * result after it; a second step goes through the verify handler; success opens the main screen.
 */
class PasswordLoginPresenter(
    private val context: Provider<FragmentActivity>,
    private val loginVerifyHandler: Lazy<VerifyHandler>,
    private val toMainActivity: ToMainActivityCore,
    private val ui: LoginUi
) : LoginPresenter {

    interface PasswordLoginListener {
        /** The account to log in with, or null to stop the login. */
        fun preLogin(account: PasswordAccount?): PasswordAccount? = account

        fun afterLogin(account: PasswordAccount, success: Boolean) {}
    }

    data class PasswordAccount(val account: String, val password: String)

    private val listeners = mutableListOf<PasswordLoginListener>()
    private var d: Disposable? = null

    fun addListener(listener: PasswordLoginListener) {
        listeners.add(listener)
    }

    override fun onCreate() {
        ui.loginBtn?.setOnClickListener { login() }
    }

    override fun onDestroy() {
        d?.dispose()
    }

    private fun login() {
        val typed = PasswordAccount(ui.accountEdit?.text?.toString()?.trim() ?: "", ui.passwordEdit?.text?.toString() ?: "")
        if (typed.account.isEmpty() || typed.password.isEmpty()) {
            SingleToastUtil.showToast("请输入账号和密码")
            return
        }
        var account: PasswordAccount? = typed
        for (l in listeners) account = l.preLogin(account)
        val acc = account ?: return
        showLoading(true)
        d?.dispose()
        d = Magnet.login(acc.account, acc.password, loginVerifyHandler.get())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ uid ->
                MLog.info(TAG, "login success uid=%d", uid)
                showLoading(false)
                listeners.forEach { it.afterLogin(acc, true) }
                val activity = context.get()
                activity.startActivity(toMainActivity.toMainActivityIntent(activity))
                activity.finish()
            }, { e ->
                MLog.info(TAG, "login failed: %s", e.message)
                showLoading(false)
                listeners.forEach { it.afterLogin(acc, false) }
                SingleToastUtil.showToast(e.message)
            })
    }

    private fun showLoading(loading: Boolean) {
        val v = if (loading) View.VISIBLE else View.GONE
        ui.loadingProgress?.visibility = v
        ui.loadingText?.visibility = v
        ui.loginBtn?.isEnabled = !loading
    }

    companion object {
        private const val TAG = "PasswordLoginPresenter"
    }
}
