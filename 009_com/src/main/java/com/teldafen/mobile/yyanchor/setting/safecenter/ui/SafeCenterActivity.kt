/*
 * Shows the account and security settings screen. Route extras and injected dependencies are
 * filled in before the base onCreate runs. Then the layout is set, and each presenter in the
 * injected set is driven through create, resume and destroy. The four anonymous UI objects expose
 * layout views through the SafeCenterUi interfaces. Their getters call the synthetic view
 * accessors on every access, so they resolve against the layout set in onCreate.
 */
package com.teldafen.mobile.yyanchor.setting.safecenter.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.teldafen.mobile.yyanchor.R
import com.teldafen.mobile.yyanchor.di.AnchorInjection
import com.teldafen.mobile.yyanchor.setting.safecenter.presenter.SafeCenterPresenter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.annotation.RouteDoc
import com.alibaba.android.arouter.launcher.ARouter
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.ui.BaseActivityKt
import kotlinx.android.synthetic.main.activity_safecenter.*

import javax.inject.Inject

@RouteDoc(desc = "个人中心设置-账号与安全", minVer = "7.16.0", eg = "yymobile://setting/safeCenter")
@Route(path = "/setting/safeCenter", name = "账号与安全")
class SafeCenterActivity : BaseActivityKt() {

    //是否显示绑定手机按钮，默认只有登录的时候显示
    @Autowired(name = "enableBindPhone", desc = "是否显示绑定手机按钮")
    var enableBindPhone: Boolean = LoginUtil.isLogined()

    //是否显示实名认证入口
    @Autowired(name = "enableRealName", desc = "是否显示实名认证入口")
    var enableRealName: Boolean = LoginUtil.isLogined()

    val violationQueryUi = object : SafeCenterUi.ViolationQueryUi {
        override val container: View
            get() = ll_violation_query
    }

    val findPwdUi = object : SafeCenterUi.FindPwdUi {
        override val container: View
            get() = ll_find_pwd
        override val description: TextView
            get() = tv_fp_desc
        override val title: TextView
            get() = tv_fp_title
    }

    val bindPhoneUi = object : SafeCenterUi.BindPhoneUi {
        override val container: View
            get() = ll_phone_num
        override val bindState: TextView
            get() = tv_phone_num
    }

    val realNameUi = object : SafeCenterUi.RealNameUi {
        override val container: View
            get() = ll_personal_auth
        override val realNameState: TextView
            get() = tv_personal_auth
    }

    /**
     * Multibound set filled by AnchorInjection; the activity forwards each lifecycle callback to
     * every member.
     */
    @Inject
    lateinit var presenter: MutableSet<@JvmSuppressWildcards SafeCenterPresenter>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both injections run before super.onCreate, so the flags and the presenter set are ready
        // before the screen is built.
        ARouter.getInstance().inject(this)
        AnchorInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_safecenter)
        title_bar.setTitlte(getString(R.string.str_safe_center))
        title_bar.setLeftBtn(R.drawable.icon_nav_back, View.OnClickListener { finish() })
        // Presenters start only after setContentView, because the UI objects above read views from
        // that layout.
        presenter.forEach { it.onCreate() }
    }

    override fun onResume() {
        super.onResume()
        presenter.forEach { it.onResume() }
    }

    override fun onDestroy() {
        // Presenters are torn down before the base class destroys the activity.
        presenter.forEach { it.onDestroy() }
        super.onDestroy()
    }

}
