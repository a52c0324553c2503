package com.fenrorex.education.common.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.fenrorex.education.common.ui.mvp.IPresenter
import com.fenrorex.education.common.ui.mvp.IView

/**
 * Base fragment: initView makes the view; once the subclass has found its views
 * (onViewCreated), setupFragmentComponent and initData run. Loading is shown by the host screen.
 */
abstract class BaseMvpFragment<P : IPresenter> : Fragment(), IView {

    @JvmField
    protected var mPresenter: P? = null

    @JvmField
    protected var mContext: Context? = null

    abstract fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View

    abstract fun setupFragmentComponent()

    abstract fun initData(savedInstanceState: Bundle?)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return initView(inflater, container, savedInstanceState)
    }

    @Suppress("DEPRECATION")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupFragmentComponent()
        initData(savedInstanceState)
    }

    override fun showLoading() {
        (activity as? IView)?.showLoading()
    }

    override fun hideLoading() {
        (activity as? IView)?.hideLoading()
    }

    override fun showMessage(message: String) {
        val context = mContext ?: return
        activity?.runOnUiThread { Toast.makeText(context, message, Toast.LENGTH_SHORT).show() }
    }

    override fun showMessage(resId: Int) {
        val context = mContext ?: return
        showMessage(context.getString(resId))
    }

    override fun killMyself() {
        activity?.finish()
    }

    override fun onDestroy() {
        mPresenter?.onDestroy()
        super.onDestroy()
    }
}
