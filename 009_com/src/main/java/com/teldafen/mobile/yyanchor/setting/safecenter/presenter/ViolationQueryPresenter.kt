/*
 * Opens the violation query page from the safe center row. A tap builds the address from
 * UriProvider and adds a scheme if one is missing. For a logged-in user with a uid, it also
 * appends the uid and web token, then opens a JS-enabled web view. An invalid address only shows a
 * toast.
 */
package com.teldafen.mobile.yyanchor.setting.safecenter.presenter

import android.app.Activity
import android.support.v4.app.FragmentActivity
import android.view.View
import android.webkit.URLUtil
import com.teldafen.mobile.yyanchor.setting.safecenter.ui.SafeCenterUi
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.sdkwrapper.login.LoginProtocol
import com.yy.mobile.ui.utils.NavigationUtils
import com.yy.mobile.ui.utils.SingleToastUtil
import com.yy.mobile.util.log.MLog
import com.yymobile.core.UriProvider
import javax.inject.Inject

/**
 * notes: 违规查询
 */
class ViolationQueryPresenter @Inject constructor(
        private val context: FragmentActivity,
        private val ui: SafeCenterUi.ViolationQueryUi
) : SafeCenterPresenter {

    override fun onCreate() {
        ui.container.setOnClickListener {
            navViolationQuery()
        }
    }

    override fun onResume() {
        super.onResume()
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    private fun navViolationQuery() {
        val violationQueryUrl = UriProvider.SAFE_CENTER_VIOLATION_QUERY
        var url = violationQueryUrl
        if (url != null) {
            if (url.length > 0 && !(url.startsWith("http://") || url.startsWith("https://"))) {
                url = "http://$url"
            }
        }
        if (URLUtil.isValidUrl(url)) {
            val uid = LoginUtil.getUid()
            if (uid != 0L && LoginUtil.isLogined()) {
                url = url + "/index?" + "uid=" + uid + "&ticket=" +
                        LoginProtocol.Factory.get().getWebToken()
                // The log keeps only the text before the ticket parameter.
                MLog.info("SafeCenterActivity", "violation: " + url.substringBefore("&ticket="))
            }
            NavigationUtils.toJSSupportedWebView(context as Activity, url, 17, false, false, "history")
        } else {
            SingleToastUtil.showToast("invalid url!")
        }
    }

}
