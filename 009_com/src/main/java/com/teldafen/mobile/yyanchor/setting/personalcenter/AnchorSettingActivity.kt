/*
 * Shows the settings screen. onCreate inflates the layout and sets up the title bar. Three public
 * methods that take a View react to taps: two open the account-security and about screens through
 * ARouter, and one asks for confirmation before logging out and returning to the login screen.
 */
package com.teldafen.mobile.yyanchor.setting.personalcenter

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.teldafen.mobile.magnet.southpole.Magnet
import com.teldafen.mobile.yyanchor.R
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.yy.mobile.ui.BaseActivityKt
import com.yy.mobile.ui.utils.dialog.DialogLinkManager
import com.yy.mobile.ui.widget.SimpleTitleBar

/**
 * 设置界面
 */

@Route(path = "/Personal/Settings" , extras = 8)
class AnchorSettingActivity : BaseActivityKt(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        initTitleBar()
    }

    private fun initTitleBar() {
        findViewById<SimpleTitleBar>(R.id.title_bar).setTitlte(getString(R.string.str_setting))
        findViewById<SimpleTitleBar>(R.id.title_bar).setLeftBtn(R.drawable.icon_nav_back, View.OnClickListener {
            finish()
        })
    }

    fun toAccountSetting(v : View){
        ARouter.getInstance().build("/setting/safeCenter").navigation(this)
    }

    /**
     * Uses the same path that AboutUsActivity declares in its Route annotation.
     */
    fun toAboutUs(v : View){
        ARouter.getInstance().build("/setting/aboutUs").navigation(this)
    }

    /**
     * Nothing changes until the user confirms in the dialog; onCancel does nothing, so the user
     * stays logged in on this screen.
     */
    fun logout(v : View){
        DialogLinkManager(this).showTitleMessageOkCancelDialog("", "确定退出吗？",
                "退出并更换账号","取消",true,
                true,object : DialogLinkManager.OkCancelDialogListener{
            @SuppressLint("WrongConstant")
            override fun onOk() {
                // Order: Magnet logs the session out first, then this screen finishes, then the
                // login route opens with CLEAR_TOP and SINGLE_TOP. If a login activity is already
                // in the task, it is reused and the activities above it are removed.
                Magnet.logout()
                finish()
                ARouter.getInstance().build("/Login/Main").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation(this@AnchorSettingActivity)
            }

            override fun onCancel() {
            }
        })
    }
}
