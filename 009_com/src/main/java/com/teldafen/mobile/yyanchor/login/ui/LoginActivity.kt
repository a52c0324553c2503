/*
 * Login screen reachable through the router path on its annotation; on creation it only sets the
 * anchor login layout as its content.
 */
package com.teldafen.mobile.yyanchor.login.ui

import android.os.Bundle

import com.teldafen.mobile.yyanchor.R
import com.alibaba.android.arouter.facade.annotation.Route
import com.yy.mobile.ui.BaseActivityKt

@Route(path = "/Login/Main", name = "登录页")
class LoginActivity : BaseActivityKt() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_anchor_login)
    }

}
