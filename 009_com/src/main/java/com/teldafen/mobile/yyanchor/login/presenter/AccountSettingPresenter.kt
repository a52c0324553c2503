/*
 * Opens the safe-center settings route when the help button is tapped. The click subscription made
 * in onCreate is kept in d and disposed in onDestroy. If the button is absent, nothing is
 * subscribed and onDestroy does nothing.
 */
package com.teldafen.mobile.yyanchor.login.presenter

import android.support.v4.app.FragmentActivity
import com.teldafen.mobile.yyanchor.login.ui.LoginUi
import com.alibaba.android.arouter.launcher.ARouter
import com.yy.mobile.di.mark.FragmentScope
import com.yy.mobile.ui.utils.clicks
import dagger.Lazy
import io.reactivex.disposables.Disposable
import javax.inject.Inject

@FragmentScope
class AccountSettingPresenter @Inject constructor(
    private val context: Lazy<FragmentActivity>,
    private val ui: LoginUi
) : LoginPresenter {

    override fun onCreate() {
        d = ui.helpBtn?.clicks()?.subscribe {
            ARouter.getInstance().build("/setting/safeCenter")
                .navigation(context.get())
        }
    }

    override fun onDestroy() {
        d?.dispose()
    }

    private var d: Disposable? = null
}
