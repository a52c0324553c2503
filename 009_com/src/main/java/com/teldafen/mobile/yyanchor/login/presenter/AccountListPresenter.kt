/*
 * Remembers the last account that logged in successfully and prefills the login form with it.
 * onCreate first registers a listener on the password login presenter that writes the account and
 * password to a private preferences store after each successful login, and only then reads that
 * store. When both stored values are non-blank, it fills the account field and puts a fixed
 * placeholder in the password field. It also registers a second listener that swaps the
 * placeholder for the stored password before login. The store is opened lazily on first use.
 */
package com.teldafen.mobile.yyanchor.login.presenter

import android.content.Context
import android.content.SharedPreferences
import android.support.v4.app.FragmentActivity
import android.view.View
import com.teldafen.mobile.yyanchor.login.ui.LoginUi
import com.yy.mobile.di.mark.FragmentScope
import com.yy.mobile.pref2.SharedPreferencesUtils
import javax.inject.Inject
import javax.inject.Provider

@FragmentScope
class AccountListPresenter @Inject constructor(
    private val context: Provider<FragmentActivity>,
    private val loginPresenter: PasswordLoginPresenter,
    private val ui: LoginUi
) : LoginPresenter {

    override fun onCreate() {
        ui.accountListBtn?.visibility = View.GONE
        loginPresenter.addListener(SaveLastAccount())
        queryLastAccount()?.let {
            loginPresenter.addListener(ReplaceLastPassword(it))

            ui.accountEdit?.setText(it.account)
            // The stored password is never shown in the field; ReplaceLastPassword restores it
            // only while the field still holds this exact placeholder.
            ui.passwordEdit?.setText("00011178")
        }
    }

    private inner class SaveLastAccount : PasswordLoginPresenter.PasswordLoginListener {
        override fun afterLogin(account: PasswordLoginPresenter.PasswordAccount, success: Boolean) {
            // Only successful logins overwrite the stored pair, so a failed attempt keeps the
            // previously remembered account.
            if (success) {
                store.edit()
                    .putString(LAST_ACCOUNT, account.account)
                    .putString(LAST_PASSWORD, account.password)
                    .apply()
            }
        }
    }

    private class ReplaceLastPassword(private val last: PasswordLoginPresenter.PasswordAccount) :
        PasswordLoginPresenter.PasswordLoginListener {
        override fun preLogin(account: PasswordLoginPresenter.PasswordAccount?): PasswordLoginPresenter.PasswordAccount? {
            // Substitutes only when the account is unchanged and the placeholder untouched; if the
            // user retypes the password or switches account, the typed values pass through, and
            // null stays null.
            return if (account != null &&
                account.account == last.account &&
                account.password == "00011178"
            ) {
                PasswordLoginPresenter.PasswordAccount(account.account, last.password)
            } else {
                account
            }
        }
    }

    override fun onDestroy() {
    }

    private val store: SharedPreferences by lazy {
        SharedPreferencesUtils.getSharedPreferences(
            context.get(),
            DB_NAME,
            Context.MODE_PRIVATE
        )
    }

    private fun queryLastAccount(): PasswordLoginPresenter.PasswordAccount? {
        val account = store.getString(LAST_ACCOUNT, null)
        val password = store.getString(LAST_PASSWORD, null)
        // A missing or blank value, such as before any successful login, yields null, so no
        // prefill happens.
        return if (!account.isNullOrBlank()
            && !password.isNullOrBlank()
        ) {
            PasswordLoginPresenter.PasswordAccount(account, password)
        } else {
            null
        }
    }

    companion object {
        private const val DB_NAME = "AccountRecord"
        private const val LAST_ACCOUNT = "lastAccount"
        private const val LAST_PASSWORD = "lastPassword"
    }
}
