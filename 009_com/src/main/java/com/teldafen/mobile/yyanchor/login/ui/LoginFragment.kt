/*
 * Login form fragment that exposes its widgets to an injected presenter through the LoginUi
 * properties, and forwards lifecycle events and back presses to it. Injection runs in onAttach, so
 * the presenter is set before onViewCreated calls presenter.onCreate. onDestroyView calls
 * presenter.onDestroy.
 */
package com.teldafen.mobile.yyanchor.login.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.teldafen.mobile.yyanchor.R
import com.teldafen.mobile.yyanchor.di.AnchorInjection
import com.teldafen.mobile.yyanchor.login.presenter.BackPressHandler
import com.teldafen.mobile.yyanchor.login.presenter.LoginPresenter
import com.yy.mobile.ui.BaseFragmentKt

import javax.inject.Inject

class LoginFragment : BaseFragmentKt(), LoginUi {

    @Inject
    lateinit var presenter: LoginPresenter

    @Inject
    lateinit var backPressHandler: BackPressHandler

    /**
     * Each getter calls findViewById on every read and throws when the fragment has no view, so
     * these may only be read between onViewCreated and onDestroyView.
     */
    override val loginContainer: View?
        get() = view!!.findViewById<LinearLayout>(R.id.login_container)

    override val accountListBtn: View?
        get() = view!!.findViewById<ImageView>(R.id.show_list)

    override val accountEdit: EditText?
        get() = view!!.findViewById<EditText>(R.id.EdtAccount)

    override val passwordEdit: EditText?
        get() = view!!.findViewById<EditText>(R.id.EdtPassword)

    override val loginBtn: TextView?
        get() = view!!.findViewById<TextView>(R.id.btn_login)

    override val helpBtn: View?
        get() = view!!.findViewById<TextView>(R.id.tv_findpwd)

    override val privacyTip: TextView?
        get() = view!!.findViewById<TextView>(R.id.login_frag_privacy_tv)

    override val privacyCheck: CheckBox?
        get() = view!!.findViewById<CheckBox>(R.id.login_frag_privacy_cb)

    override val loadingProgress: ProgressBar?
        get() = view!!.findViewById<ProgressBar>(R.id.loading_progress)

    override val loadingText: TextView?
        get() = view!!.findViewById<TextView>(R.id.login_text)

    override val phoneNumLoginBtn: View?
        get() = view!!.findViewById<TextView>(R.id.tv_login_by_phone_num)

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // Fills the @Inject fields, which onViewCreated, onDestroyView and onBackPressed rely on.
        AnchorInjection.inject(this)
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with a null parent, so the container's layout params are not applied to the
        // root view.
        return inflater.inflate(R.layout.fragment_anchor_login, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onCreate()
    }

    override fun onDestroyView() {
        // Runs before super, while the fragment still has its view.
        presenter.onDestroy()
        super.onDestroyView()
    }

    override fun onBackPressed(): Boolean {
        val result = super.onBackPressed()
        // The non-short-circuit or calls the handler even when super has already consumed the
        // press, and the press counts as handled if either returns true.
        return result or backPressHandler.onBackPress()
    }
}
