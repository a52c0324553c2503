/*
 * Drives the password row of the safe center screen, switching between reset for a logged-in user
 * and recovery for a guest. onCreate sets the row text and a click handler that opens a JS-enabled
 * web view at the address built by urlWithParams, which reads the login state again at click time.
 * onDestroy syncs and removes session cookies so the web session does not outlive the screen.
 */
package com.teldafen.mobile.yyanchor.setting.safecenter.presenter

import android.app.Activity
import android.support.v4.app.FragmentActivity
import android.view.View
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import com.teldafen.mobile.yyanchor.setting.safecenter.ui.SafeCenterUi
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.sdkwrapper.login.LoginProtocol
import com.yy.mobile.ui.utils.NavigationUtils
import com.yy.mobile.util.log.MLog
import javax.inject.Inject

/**
 * notes: 找回密码
 */
class FindPwdPresenter @Inject constructor(
        private val context: FragmentActivity,
        private val ui: SafeCenterUi.FindPwdUi
) : SafeCenterPresenter {

    override fun onCreate() {
        if (LoginUtil.isLogined()) {
            ui.title.text = "重置密码"
            ui.description.text = "设置密码，修改密码，在这里操作！"
        } else {
            ui.title.text = "忘记密码"
            ui.description.text = "忘记YY密码，从这里找回！"
        }
        ui.container.run {
            setOnClickListener {
                MLog.info(TAG, "mFindPwdGroup clicked")
                // FragmentActivity is a subclass of Activity, so this cast always holds.
                NavigationUtils.toJSSupportedWebView(this@FindPwdPresenter.context as Activity, urlWithParams())
            }
        }
    }

    override fun onDestroy() {
        try {
            // CookieSyncManager must be created before getInstance is called, or getInstance
            // throws; any failure here is only logged.
            CookieSyncManager.createInstance(context)
            CookieSyncManager.getInstance().startSync()
            CookieManager.getInstance().removeSessionCookie()
        } catch (throwable: Throwable) {
            MLog.error(TAG, throwable)
        }
    }

    private fun urlWithParams(): String {
        val sb: StringBuffer

        // Logged in: the change page gets a one-time ticket from getOTP plus the uid. Guest: the
        // recovery page gets only appid, action and device data.
        if (LoginUtil.isLogined()) {
            sb = StringBuffer(YY_UDB_MODIFY_PWD)
            sb.append("?")
            sb.append("appid=YOUR_APP_ID")
            sb.append("&action=1")
            sb.append("&ticket=" + LoginProtocol.Factory.get().getOTP("YOUR_APP_ID"))
            sb.append("&ticketType=2")
            sb.append("&yyuid=" + LoginUtil.getUid())
            sb.append("&deviceData=").append(LoginProtocol.Factory.get().deviceData)
        } else {
            sb = StringBuffer(YY_UDB_FIND_PWD)
            sb.append("?")
            sb.append("appid=YOUR_APP_ID")
            sb.append("&action=1")
            sb.append("&deviceData=").append(LoginProtocol.Factory.get().deviceData)
        }
        // Only the part before the question mark is logged, so the ticket and device data stay out
        // of the log.
        MLog.info(TAG, "FindOrModifyPwd url : ${sb.substring(0, sb.indexOf("?"))}")
        return sb.toString()
    }

    companion object {

        private const val TAG = "SafeCenter"

        /**
         * 修改密码拼装参数
         */
        private const val YY_UDB_MODIFY_PWD = "https://account.example/p/pwd/chg/m/indexv2.do"

        /**
         * 忘记密码拼装参数
         */
        private const val YY_UDB_FIND_PWD = "https://account.example/p/pwd/fgt/mnew/indexv2.do"

    }

}
