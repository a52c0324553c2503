/*
 * Shows the about screen at the route declared on the class. onCreate inflates the layout, sets
 * the title bar text and back button, then writes the app version into a text view.
 */
package com.teldafen.mobile.yyanchor.setting.about

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.teldafen.mobile.yyanchor.R
import com.alibaba.android.arouter.facade.annotation.Route
import com.yy.mobile.ui.BaseActivityKt
import com.yy.mobile.ui.widget.SimpleTitleBar
import com.yy.mobile.util.VersionUtil
import kotlinx.android.synthetic.main.activity_about.*

/**
 * 关于我们.
 */

@Route(path = "/setting/aboutUs" , name = "关于我们")
class AboutUsActivity : BaseActivityKt(){

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        findViewById<SimpleTitleBar>(R.id.tb_about_title).setTitlte("关于我们")
        findViewById<SimpleTitleBar>(R.id.tb_about_title).setLeftBtn(R.drawable.icon_nav_back, View.OnClickListener {
            finish()
        })
        // Built by concatenating "Version " with the name VersionUtil returns for this context,
        // which is why the SetTextI18n lint warning is suppressed above.
        tv_about_version.text = "Version ${VersionUtil.getLocalVer(this).getVersionNameWithoutSnapshot()}"
    }
}
