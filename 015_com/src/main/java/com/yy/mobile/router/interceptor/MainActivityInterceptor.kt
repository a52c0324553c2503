package com.yy.mobile.router.interceptor

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.yy.mobile.ui.activity.GlobalActivityManager

/**
 * A page opened with no activity on screen (from a push or a link) starts in a new task.
 */
@Interceptor(priority = 3, name = "主界面检查")
class MainActivityInterceptor : IInterceptor {
    override fun process(postcard: Postcard, callback: InterceptorCallback) {
        if (postcard.type == RouteType.ACTIVITY && GlobalActivityManager.getCurrentActivity() == null) {
            postcard.withFlags(postcard.flags or Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        callback.onContinue(postcard)
    }

    override fun init(context: Context?) {
    }
}
