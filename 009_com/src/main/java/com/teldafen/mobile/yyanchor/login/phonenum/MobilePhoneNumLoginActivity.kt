package com.teldafen.mobile.yyanchor.login.phonenum

import android.os.Bundle
import android.widget.TextView
import com.yy.mobile.ui.BaseActivityKt

/** Route /Login/Main's "phone number login" button opens; SMS-code login itself is not in the tree. */
class MobilePhoneNumLoginActivity : BaseActivityKt() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = "手机短信验证码登录" })
    }
}
