package com.yy.mobile.ui.common.core

import android.app.Dialog
import android.content.Context
import android.webkit.WebView
import com.yy.android.sniper.annotation.sneak.DartsRegister
import com.yymobile.core.webview.popup.IWebViewPopupCore

/**
 * One web page at a time in a popup dialog.
 */
@DartsRegister(dependent = IWebViewPopupCore::class)
class WebViewPopupCoreImpl : IWebViewPopupCore {
    private var dialog: Dialog? = null
    private var webView: WebView? = null

    override fun showWebPopupWindow(context: Context?, url: String?): Boolean {
        if (context == null || url.isNullOrEmpty()) return false
        closeWebPopupWindow()
        val web = WebView(context)
        webView = web
        web.loadUrl(url)
        dialog = Dialog(context).apply {
            setContentView(web)
            show()
        }
        return true
    }

    override fun closeWebPopupWindow() {
        dialog?.dismiss()
        dialog = null
        webView?.destroy()
        webView = null
    }

    fun isShowing() = dialog?.isShowing == true
}
