/*
 * Turns a slide-verification step into navigation. run handles only data type 4: it Base64-decodes
 * the data as UTF-8 text and hands it to toTransUrls. That method takes the link picked out by
 * parseHref. It opens a script-enabled web view for http(s) links, joins a channel for "channel:"
 * links, and otherwise does nothing.
 */
package com.teldafen.mobile.yyanchor.login.verify.slide

import android.app.Activity
import android.support.v4.app.FragmentActivity
import android.util.Base64
import com.teldafen.mobile.magnet.core.verify.FinishVerifyCallback
import com.teldafen.mobile.magnet.core.verify.NextVerify
import com.teldafen.mobile.yyanchor.login.verify.VerifyExecutor
import com.yy.mobile.ui.utils.NavigationUtils
import com.yy.mobile.util.log.MLog
import com.yymobile.core.live.LiveCore.JoinChannelIntent

class WebSlideVerify : VerifyExecutor {
    companion object
    private val TAG: String = "WebSlideVerify"

    override fun run(
        context: FragmentActivity,
        verify: NextVerify,
        callback: FinishVerifyCallback
    ) {
        MLog.info(TAG, "handleAuthStrategySlide: $verify")
        if (verify.dataType == 4) {
            val url = String(Base64.decode(verify.data,Base64.DEFAULT), Charsets.UTF_8)
            MLog.debug(TAG, "handleAuthStrategySlide url:$url")
            toTransUrls(url, context)
        } else {
            // Any other data type is only logged and causes no navigation.
            MLog.error(TAG, "dataType :${verify.dataType} has no implement!")
        }
    }

    private fun toTransUrls(msg: String, context: Activity) {
        parseHref(msg)?.run {
            when {
                // parseHref accepts any value starting with "http", so a value like "httpx" falls
                // through to the else branch.
                startsWith("http://") || startsWith("https://") -> {
                    NavigationUtils.toJSSupportedWebView(context, this)
                }
                startsWith("channel:") -> {
                    // Skips the eight characters of "channel:", so "channel:123" uses 123 for both
                    // ids; a non-numeric rest gives 0.
                    val channelId = substring(8).toLongOrNull() ?: 0L
                    JoinChannelIntent.instance(channelId, channelId).src("90001")
                            .build().joinChannel(context)
                }
                else -> Unit
            }
        }
    }

    // Picks the first quoted part that is a web link or a "channel:" link, dropping a trailing backslash.
    private fun parseHref(html: String): String? {
        val ss = html.split("\"")
        var result: String? = null

        if (ss.isNotEmpty()) {
            for(s in ss) {
                if(s.startsWith("http") || s.startsWith("channel:")) {
                    result = s
                    break
                }
            }
        }

        if (result?.endsWith("\\") == true) {
            result = result.substring(0, result.length-1)
        }

        return result
    }

}
