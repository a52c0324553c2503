package com.yy.mobile.router

import android.content.Context
import android.net.ConnectivityManager
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.yy.mobile.ui.utils.SingleToastUtil

/**
 * Stops routes marked NEED_NETWORK in their extra while the device is offline.
 */
@Interceptor(priority = 6, name = "网络检查")
class NetworkCheckInterceptor : IInterceptor {
    private var context: Context? = null

    override fun process(postcard: Postcard, callback: InterceptorCallback) {
        if (postcard.extra != Int.MIN_VALUE && postcard.extra and NEED_NETWORK != 0 && !online()) {
            SingleToastUtil.showToast("网络不给力，请稍后重试")
            callback.onInterrupt(Exception("no network"))
        } else {
            callback.onContinue(postcard)
        }
    }

    @Suppress("DEPRECATION")
    private fun online(): Boolean {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return true
        return cm.activeNetworkInfo?.isConnected == true
    }

    override fun init(context: Context?) {
        this.context = context
    }

    companion object {
        const val NEED_NETWORK = 2
    }
}
