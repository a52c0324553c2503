/*
 * Redirects any route whose target type is a fragment into an activity that hosts it. The
 * interceptor ends the original navigation and starts a new one to the Entrance/Fragment route.
 * That route carries a Gson-serialized PageInfo in its page_info query parameter, and the PageInfo
 * path is rebuilt from the postcard path. Routes of every other type pass through unchanged.
 */
package com.yy.mobile.router.interceptor

import android.app.Activity
import android.content.Context
import android.net.Uri

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.yy.mobile.ui.activity.GlobalActivityManager
import com.yy.mobile.ui.home.PageInfo
import com.yy.mobile.util.log.MLog

@Interceptor(priority = 10, name = "将Fragment变成独立Activity承载的页面")
class FragmentConvertActivityInterceptor : IInterceptor {
    companion object {
        const val TAG = "init"
        const val TITLE = "title"
    }

    private val gson = Gson()
    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        MLog.info(TAG, "[process] postcard = $postcard")
        if (postcard != null && postcard.type == RouteType.FRAGMENT) {
            // The interrupt is sent before the redirect, so the chain stops here even when no
            // activity is found and nothing gets opened.
            callback?.onInterrupt(Exception("FragmentConvertActivityInterceptor"))

            val pageInfo = PageInfo("yymobile:/${postcard.path}", getTitle(postcard), null)
            // The redirect starts from the current foreground activity, not from any context tied
            // to the original request.
            val context = GlobalActivityManager.getCurrentActivity()
            if (context is Activity) {
                ARouter.getInstance()
                        .build(Uri.parse("yymobile://Entrance/Fragment?" +
                                "page_info=${gson.toJson(pageInfo)}"))
                        .navigation(context)
            } else {
                MLog.error(TAG, "content is null or not Activity!")
            }
        } else {
            callback?.onContinue(postcard)
        }
    }

    /**
     * Takes the title query parameter of the postcard URI first, then the route name, and
     * otherwise logs and returns a fixed fallback text, so the result is never null.
     */
    private fun getTitle(postcard: Postcard): String {
        var title: String? = null
        if (postcard.uri != null) {
            title = postcard.uri.getQueryParameter(TITLE)
        }
        return when {
            title != null -> title
            postcard.name != null -> postcard.name
            else -> {
                MLog.error(TAG, "标题失落在火星")
                "标题失落在火星"
            }
        }
    }

    override fun init(context: Context?) {
        MLog.info(TAG, "init")
    }
}
