/*
 * Base activity that runs a fixed setup order and turns two hardware keys into press and release
 * callbacks. onCreate inflates the layout id from setContentView(), then calls initData, initViews
 * and initEvent in that order. onPause, onResume and onDestroy call pause, refresh and release
 * after their super calls. dispatchKeyEvent records in downName which key went down first.
 * onActivityResult passes results on to every fragment and all of its child fragments.
 */
package com.fenrorex.t3.chat.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.KeyEvent
import android.view.View
import android.content.Intent
import com.fenrorex.travel3.common.mvp.IPresenter
import com.fenrorex.travel3.common.utils.Device
import com.custom.common.utils.LogUtils

/**
 * activity基础类
 */

abstract class BaseActivity<P : IPresenter> : com.fenrorex.travel3.common.activity.BaseActivity<P>() {


    /**
     * No title is supplied here; subclasses may override this.
     */
    override fun initTitle(): String? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates with a null parent, so the XML root's layout params are not resolved against a
        // container.
        setContentView(View.inflate(this, setContentView(), null))
        initData()
        initViews(savedInstanceState)
        initEvent()
    }

     override fun initData(savedInstanceState: Bundle?) {

    }
     /**
      * Returns 0 for the parent's layout hook; the layout comes from setContentView() instead.
      */
     override fun initContextView(savedInstanceState: Bundle?): Int {
      return 0
    }

    /**
     * 获取布局id
     */
    protected abstract fun setContentView(): Int


    /**
     * 初始化数据
     */
    protected abstract fun initData()

    /**
     * 初始化控件
     */
    protected abstract fun initViews(savedInstanceState: Bundle?)

    /**
     * 点击事件监听
     */
    protected abstract fun initEvent()

    /**
     * 泛型限制继承自View的view
     */
    protected fun <T : View> f(resId: Int): T {
        // Unchecked cast: asking for the wrong view type throws ClassCastException only where the
        // result is used as T.
        return findViewById<View>(resId) as T
    }


    /**
     * 暂停时
     */
    protected abstract fun pause()

    /**
     * 销毁时
     */
    protected abstract fun release()


    /**
     * 重新加载时
     */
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
        // Each non-null top-level fragment gets the result, and handleResult then walks its
        // children.
        supportFragmentManager.fragments!!.filter {
            it != null
        }.forEach {
            handleResult(it, requestCode, resultCode, data)
        }


    }

    /**
     * Delivers the result to the fragment first, then recurses depth-first into its child
     * fragments.
     */
    private fun handleResult(fragment: Fragment?, requestCode: Int?, resultCode: Int?, data: Intent?) {
        fragment?.onActivityResult(requestCode!!, resultCode!!, data)
        fragment?.childFragmentManager?.fragments?.filter {
            it != null
        }?.forEach {
            handleResult(it, requestCode, resultCode, data)
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        val keyCode =event?.keyCode
        LogUtils.d("dispatchKeyEvent---->"+keyCode)
        when (event!!.action) {
            //按键按下
            KeyEvent.ACTION_DOWN -> {
                // A repeat count up to 1 is let through, but once downName is set, repeats do
                // nothing, so a held key fires once. For example, pressing B sets downName to 1,
                // and pressing A while B is held is ignored until a key goes up.
                if (keyCode == Device.build().getKEY_B_CODE() && event.repeatCount <= 1) {
                    if (downName == 0) {
                        onTouchBClick()
                        downName = 1
                    }

                } else if (keyCode == Device.build().getKEY_A_CODE() && event.repeatCount <= 1) {
                    if (downName == 0) {
                        onTouchAClick()
                        downName = 2
                    }
                }
            }
            // Releasing either key resets the state and calls onTouchCancel once, whichever key
            // went down: press A (downName 2), then release B, and the cancel still fires.
            KeyEvent.ACTION_UP -> if (keyCode == Device.build().getKEY_A_CODE() || keyCode == Device.build().getKEY_B_CODE()) {
                if (downName != 0) {
                    downName = 0
                    onTouchCancel()
                }
            }
        }





        // Each event, the two keys included, still goes on to the default dispatch, so this
        // handling never consumes it.
        return returnKeyEvent(event)
    }

    /**
     * Subclasses can override this to consume events instead of passing them on.
     */
    @SuppressLint("RestrictedApi")
    protected open fun returnKeyEvent(event: KeyEvent?): Boolean {
        return super.dispatchKeyEvent(event)
    }

    protected open fun onTouchAClick() {

    }

    protected open fun onTouchBClick() {

    }

    protected open fun onTouchCancel() {
        LogUtils.d("TAG----------------------onTouchCancel")

    }


    /**
     * 0 means no key is held, 1 means B went down, 2 means A went down.
     */
    private var downName = 0

}
