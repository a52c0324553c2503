package com.yy.mobile.router.interceptor

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.ui.activity.GlobalActivityManager

/**
 * Routes marked NEED_LOGIN in their extra wait for sign-in: the login dialog shows instead.
 */
@Interceptor(priority = 5, name = "登录检查")
class LoginCheckInterceptor : IInterceptor {
    override fun process(postcard: Postcard, callback: InterceptorCallback) {
        if (postcard.extra != Int.MIN_VALUE && postcard.extra and NEED_LOGIN != 0 && !LoginUtil.isLogined()) {
            LoginUtil.showLoginDialog(GlobalActivityManager.getCurrentActivity())
            callback.onInterrupt(Exception("not logged in"))
        } else {
            callback.onContinue(postcard)
        }
    }

    override fun init(context: Context?) {
    }

    companion object {
        const val NEED_LOGIN = 1
    }
}
