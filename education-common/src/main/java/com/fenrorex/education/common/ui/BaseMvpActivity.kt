package com.fenrorex.education.common.ui

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.fenrorex.education.common.ui.mvp.IPresenter
import com.fenrorex.education.common.ui.mvp.IView

/**
 * Base screen: the layout of initContextView, a title in the action bar (its back arrow runs the
 * title listener, by default closing the screen), then setupActivityComponent and initData.
 */
abstract class BaseMvpActivity<P : IPresenter> : AppCompatActivity(), IView {

    @JvmField
    protected var mPresenter: P? = null

    @JvmField
    protected var mContext: Context? = null

    private var mTitleListener: View.OnClickListener? = null
    private var mLoading: ProgressDialog? = null

    abstract fun initContextView(savedInstanceState: Bundle?): Int

    abstract fun setupActivityComponent()

    abstract fun initData(savedInstanceState: Bundle?)

    /** A string resource shown as title, or 0 for none. */
    open fun initTitleRes(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        val layout = initContextView(savedInstanceState)
        if (layout != 0) setContentView(layout)
        val title = initTitleRes()
        if (title != 0) setTitleStr(title)
        setupActivityComponent()
        initData(savedInstanceState)
    }

    fun setTitleStr(resId: Int) {
        setTitleStr(getString(resId))
    }

    fun setTitleStr(title: String?) {
        setTitleStr(title, View.OnClickListener { killMyself() })
    }

    protected open fun setTitleStr(title: String?, listener: View.OnClickListener?) {
        mTitleListener = listener
        supportActionBar?.let {
            it.title = title ?: ""
            it.setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            val listener = mTitleListener
            if (listener != null) listener.onClick(window.decorView) else killMyself()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    fun launchActivityForResult(intent: Intent, requestCode: Int) {
        startActivityForResult(intent, requestCode)
    }

    override fun showLoading() {
        runOnUiThread {
            if (isFinishing) return@runOnUiThread
            val dialog = mLoading ?: ProgressDialog(this).also {
                it.setCancelable(false)
                mLoading = it
            }
            if (!dialog.isShowing) dialog.show()
        }
    }

    override fun hideLoading() {
        runOnUiThread { mLoading?.takeIf { it.isShowing }?.dismiss() }
    }

    override fun showMessage(message: String) {
        runOnUiThread { Toast.makeText(this, message, Toast.LENGTH_SHORT).show() }
    }

    override fun showMessage(resId: Int) {
        showMessage(getString(resId))
    }

    override fun killMyself() {
        finish()
    }

    override fun onDestroy() {
        mLoading?.dismiss()
        mLoading = null
        mPresenter?.onDestroy()
        super.onDestroy()
    }
}
