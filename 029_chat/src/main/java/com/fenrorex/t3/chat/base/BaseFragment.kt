package com.fenrorex.t3.chat.base

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenrorex.travel3.common.mvp.IPresenter

/**
 * Fragment base: inflates setContentView(), then runs initData, initViews and initEvent in that
 * order; release runs when the fragment is destroyed.
 */
abstract class BaseFragment<P : IPresenter> : Fragment() {

    protected var mPresenter: P? = null
    private var rootView: View? = null

    protected abstract fun setContentView(): Int

    protected abstract fun initPresenter(): P?

    protected open fun initData(savedInstanceState: Bundle?) {
    }

    protected abstract fun initViews(savedInstanceState: Bundle?)

    protected abstract fun initEvent()

    protected open fun release() {
    }

    /** The view with this id in the fragment's layout. */
    protected fun f(resId: Int): View? {
        return rootView?.findViewById(resId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(setContentView(), container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter = initPresenter()
        initData(savedInstanceState)
        initViews(savedInstanceState)
        initEvent()
    }

    override fun onDestroy() {
        release()
        mPresenter?.onDestroy()
        super.onDestroy()
    }
}
