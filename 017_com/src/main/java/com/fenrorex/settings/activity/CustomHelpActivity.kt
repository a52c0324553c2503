/*
 * Opens the help menu: the back row closes the screen, one row opens CustomFeedActivity to send
 * feedback, and another opens HtmlActivity. All three rows are wired in initData, and each click
 * starts or finishes an activity without passing any extras.
 */
package com.fenrorex.settings.activity

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.fenrorex.moui.common.acitivity.MVPActivity
import com.fenrorex.moui.common.mvp.IPresenter
import com.fenrorex.settings.R

class CustomHelpActivity : MVPActivity<IPresenter>() {


    override fun setupActivityComponent() {
    }

    override fun initContextView(savedInstanceState: Bundle?): Int {
        return R.layout.setting_module_activity_custom_help

    }

    override fun initData(savedInstanceState: Bundle?) {
        findViewById<LinearLayout>(R.id.linear_left).setOnClickListener {
            finish()
        }
        findViewById<RelativeLayout>(R.id.rl_custom).setOnClickListener {
            startActivity(Intent(this@CustomHelpActivity, CustomFeedActivity::class.java))
        }
        findViewById<RelativeLayout>(R.id.rl_helps).setOnClickListener {
            startActivity(Intent(this@CustomHelpActivity, HtmlActivity::class.java))
        }

    }
}
