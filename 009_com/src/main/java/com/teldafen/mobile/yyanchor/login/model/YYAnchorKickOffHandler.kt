/*
 * Decides what happens when the account is forced offline. handleKickOff first asks every injected
 * KickOffWhiteList entry, and if any claims the activity it reports the kick-off as handled
 * without showing anything. Otherwise it turns the code and reason into a message, shows it in a
 * dialog, and on confirm routes back to the login page.
 */
package com.teldafen.mobile.yyanchor.login.model

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.support.v4.app.FragmentActivity
import android.text.Html

import com.teldafen.mobile.magnet.core.repo.KickOffCode
import com.alibaba.android.arouter.launcher.ARouter
import com.yy.mobile.ui.common.JsSupportWebAcitivity
import com.yy.mobile.ui.utils.dialog.DialogLinkManager
import com.yy.mobile.util.log.MLog
import com.yymobile.core.auth.LoginKickOffHandler

import javax.inject.Inject

import org.json.JSONException
import org.json.JSONObject

class YYAnchorKickOffHandler @Inject constructor(private val whiteList: Set<@JvmSuppressWildcards KickOffWhiteList>) : LoginKickOffHandler {

    interface KickOffWhiteList {
        fun intercept(activity: FragmentActivity): Boolean
    }

    companion object {
        private const val TAG = "YYAnchorKickOffHandler"
    }

    /**
     * Returns true when a white-list entry intercepts, false for a password reset inside
     * JsSupportWebAcitivity, and otherwise whether the dialog actually came up.
     */
    override fun handleKickOff(activity: FragmentActivity, code: KickOffCode, reason: String): Boolean {
        // 只有白名单都不拦截时才弹窗处理
        if (whiteList.all { !it.intercept(activity) }) {
            if (code == KickOffCode.ResetPassword && activity is JsSupportWebAcitivity) {
                return false
            }
            val linkManager = DialogLinkManager(activity)
            linkManager.showContentOkDialog(parseReason(code, reason), "我知道了", false, false, object : DialogLinkManager.OkDialogListener {
                override fun onOk() {
                    toLoginPage(activity)
                }
            })
            return linkManager.isDialogShowing
        }
        return true
    }

    /**
     * Policy reasons are JSON and are parsed, reset and multi-device codes use fixed texts, and
     * any other code renders the raw reason as HTML.
     */
    private fun parseReason(code: KickOffCode, reason: String): CharSequence {
        return when (code) {
            KickOffCode.Policy -> {
                Html.fromHtml(parseBanReason(reason))
            }
            KickOffCode.ResetPassword -> "您的账号已修改密码，为保障您的账号安全，请重新登录"
            KickOffCode.MultiDevice -> "您的账号已在别处登录，若非您本人操作请尽快修改密码"
            else -> Html.fromHtml(reason)
        }
    }

    /**
     * Falls back to the raw content when parsing fails or a field is missing, and to a generic ban
     * notice if that content is empty; for example, content "oops" fails to parse and is shown as
     * is.
     */
    private fun parseBanReason(content: String): String {
        // content 为 JSON，包含 unban、reason、comment 字段
        var toShowStr = content
        try {
            val json = JSONObject(content)
            val unbanTime = json.getString("unban")
            val reason = json.getString("reason")
            val comment = json.getString("comment")
            toShowStr = "您因[ $reason ]被系统暂时禁封，请于[ $unbanTime ]之后再尝试登录YY。<p/>$comment"
        } catch (e: JSONException) {
            MLog.error(TAG, e)
        }
        if (toShowStr.isEmpty()) {
            toShowStr = "你的帐号已被封禁,请联系客服或登录安全中心了解被封禁的原因"
        }
        return toShowStr
    }

    @SuppressLint("WrongConstant")
    private fun toLoginPage(activity: Context) {
        // CLEAR_TOP with SINGLE_TOP reuses an existing login page on the back stack and drops the
        // activities above it.
        val reLaunch = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        ARouter.getInstance().build("/Login/Main").withFlags(reLaunch).navigation(activity)
    }
}
