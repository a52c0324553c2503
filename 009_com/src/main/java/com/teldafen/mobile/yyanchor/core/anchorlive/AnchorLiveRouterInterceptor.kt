/*
 * Router interceptor that blocks routes into the live-room template while the logged-in user is
 * broadcasting, and passes every other route through.
 */
package com.teldafen.mobile.yyanchor.core.anchorlive

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.mobilelive.IMobileLiveCore

@Interceptor(priority = 10, name = "开播路由转发")
class AnchorLiveRouterInterceptor : IInterceptor {

    override fun init(context: Context?) {
    }

    override fun process(postcard: Postcard?, callback: InterceptorCallback) {
        // The route string comes from the postcard's uri, else from a string extra, else from its
        // path. A null postcard, or all three being missing, interrupts the route.
        val uri = postcard?.run {
            uri?.toString() ?: extras?.getString("NTeRQWvye18AkPd6G") ?: path
        }
        if (uri == null) {
            callback.onInterrupt(NullPointerException("The route uri is null!"))
            return
        }
        // 开播的时不能跳转其他直播间
        if (gotoLiveRoomWhileStartLiving(uri)) {
            callback.onInterrupt(RuntimeException("开播期间不能进入其他直播间"))
            return
        }
        callback.onContinue(postcard)
    }

    /**
     * A route containing /Live/Template is blocked only when the mobile-live core reports that the
     * login user is live. All other routes return false.
     */
    private fun gotoLiveRoomWhileStartLiving(uri: String): Boolean {
        if (uri.contains("/Live/Template")) {
            return ICoreManagerBase.getCore(IMobileLiveCore::class.java).isLoginUserMobileLive
        }
        return false
    }
}
