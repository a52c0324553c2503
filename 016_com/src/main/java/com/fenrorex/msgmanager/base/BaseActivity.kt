/*
 * Fixes the order of an activity's setup and lifecycle hooks for subclasses. onCreate inflates the
 * layout id from setContentView(), then calls initData, initViews and initEvent in that order.
 * onResume, onPause and onDestroy forward to refresh, pause and release after the superclass runs.
 * The MVPActivity hooks get empty or zero defaults, and activity results are passed down to
 * fragments, nested ones included.
 */
package com.fenrorex.msgmanager.base

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.View
import com.fenrorex.moui.common.acitivity.MVPActivity
import com.fenrorex.moui.common.mvp.IPresenter

abstract class BaseActivity : MVPActivity<IPresenter>() {
    /**
     * the method for invoke by setContentView()
     */
    protected abstract fun setContentView(): Int

    /**
     * before the initialization of views, initialize the data, called by onCreate
     */
    protected abstract fun initData()

    /**
     * views initialization, called by onCreate
     */
    protected abstract fun initViews(savedInstanceState: Bundle?)

    /**
     * set some listeners for views, called by onCreate
     */
    protected abstract fun initEvent()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated with no parent and set as the content here, so its views exist
        // before initViews runs.
        setContentView(View.inflate(this,setContentView(),null))
        initData()
        initViews(savedInstanceState)
        initEvent()
    }

    /**
     * short answer for the activity
     * throws when the view is not found
     */
    protected fun <T : View> f(resId: Int): T {
        // A missing id throws TypeCastException. The cast to T is unchecked, so a wrong view type
        // fails only where the result is used.
        return (findViewById<View>(resId) ?: throw TypeCastException("null cannot be cast to non-null type T")) as T
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    /**
     * before initialize the contentView through layoutId
     */
    override fun initContextView(savedInstanceState: Bundle?): Int {
        // Returns 0; the layout instead comes from setContentView() in onCreate.
        return 0
    }

    override fun setupActivityComponent() {

    }

    protected abstract fun pause()

    protected abstract fun release()

    protected abstract fun refresh()

    override fun onPause() {
        super.onPause()
        pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        release()
    }

    override fun onResume() {
        super.onResume()
        refresh()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The !! throws if the manager reports null, and filterNotNull skips null entries.
        val fragments = supportFragmentManager.fragments!!
        for (fragment in fragments.filterNotNull()) {
            handleResult(fragment, requestCode, resultCode, data)
        }
    }

    /**
     * Works depth-first: the fragment gets the result, then each child in its child manager,
     * recursively, so deeply nested fragments also receive it.
     */
    private fun handleResult(fragment: Fragment, requestCode: Int, resultCode: Int, data: Intent?) {
        fragment.onActivityResult(requestCode, resultCode, data)
        val childFragmentManager = fragment.childFragmentManager
        val fragments = childFragmentManager.fragments
        for (childFragment in fragments.filterNotNull()) {
            handleResult(childFragment, requestCode, resultCode, data)
        }
    }
}
