/*
 * Routes taps on the phone-number login button to the phone-number login page through ARouter. The
 * activity is fetched only at click time. onDestroy has nothing to release because the listener
 * belongs to the view.
 */
package com.teldafen.mobile.yyanchor.login.presenter

import android.net.Uri
import android.support.v4.app.FragmentActivity
import com.teldafen.mobile.yyanchor.login.ui.LoginUi
import com.alibaba.android.arouter.launcher.ARouter
import dagger.Lazy
import javax.inject.Inject

class PhoneNumLoginPresenter @Inject constructor(
    private val context: Lazy<FragmentActivity>,
    private val ui: LoginUi
) : LoginPresenter {

    override fun onCreate() {
        ui.phoneNumLoginBtn?.setOnClickListener {
            ARouter.getInstance()
                .build(Uri.parse("/Login/PhoneNum"))
                .navigation(context.get())
        }
    }

    override fun onDestroy() {
    }
}
