package com.fenrorex.t3.chat

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.widget.TextView
import com.fenrorex.moui.common.utils.SpUtil
import com.fenrorex.t3.chat.base.BaseActivity
import com.fenrorex.t3.chat.language.LanguageSelectActivity
import com.fenrorex.t3.chat.offline.OfflineChatFragment
import com.fenrorex.t3.chat.online.OnlineChatFragment
import com.fenrorex.travel3.common.mvp.IPresenter
import com.fenrorex.universal.utils.ConfigUtils

/**
 * The chat's host screen: the online chat, or the offline one on its tab; the A/B keys and the
 * language choices go to the shown chat through its OnKeyTouchListener.
 */
class MainActivity : BaseActivity<IPresenter>() {

    /** What the shown chat does with the keys and language choices. */
    interface OnKeyTouchListener {
        fun onTouchA()
        fun onTouchB()
        fun onTouchCancel()
        fun onACode(id: Int)
        fun onBCode(id: Int)
        fun onBack()
        fun returnKeyHandle(event: KeyEvent?): Boolean
        fun onCancel()
    }

    private var keyListener: OnKeyTouchListener? = null

    fun setOnKeyTouchListener(listener: OnKeyTouchListener?) {
        keyListener = listener
    }

    override fun initPresenter(): IPresenter? = null

    override fun setContentView(): Int = R.layout.t3_chat_activity_main

    override fun initData() {
    }

    override fun initViews(savedInstanceState: Bundle?) {
        supportFragmentManager.beginTransaction().add(R.id.fl_content, OnlineChatFragment.getInstance()).commitNow()
        showLanguages()
    }

    override fun initEvent() {
        findViewById<TextView>(R.id.tv_a_language).setOnClickListener { pick(REQUEST_A, aId(), bId()) }
        findViewById<TextView>(R.id.tv_b_language).setOnClickListener { pick(REQUEST_B, bId(), aId()) }
        findViewById<TextView>(R.id.tv_online).setOnClickListener { show(online = true) }
        findViewById<TextView>(R.id.tv_offline).setOnClickListener { show(online = false) }
    }

    private fun aId() = SpUtil.getInt(this, "a_language_code", 0)

    private fun bId() = SpUtil.getInt(this, "b_language_code", 3)

    private fun showLanguages() {
        findViewById<TextView>(R.id.tv_a_language).text = ConfigUtils.getLanguage(this, aId())?.name
        findViewById<TextView>(R.id.tv_b_language).text = ConfigUtils.getLanguage(this, bId())?.name
    }

    /** Shows the online or the offline chat; the shown one takes the keys. */
    private fun show(online: Boolean) {
        val on = OnlineChatFragment.getInstance()
        val off = OfflineChatFragment.instance
        val tx = supportFragmentManager.beginTransaction()
        if (!off.isAdded) tx.add(R.id.fl_content, off)
        if (online) tx.show(on).hide(off) else tx.show(off).hide(on)
        tx.commitNow()
        off.userVisibleHint = !online
        on.userVisibleHint = online
    }

    /** Opens the picker for one side; the other side's language limits the choice (108 pairs only with 0). */
    private fun pick(request: Int, current: Int, other: Int) {
        val intent = Intent(this, LanguageSelectActivity::class.java)
        intent.putExtra(LanguageSelectActivity.EXTRA_CHECK_LANG_ID, current)
        intent.putExtra(LanguageSelectActivity.EXTRA_EXCLUSION, true)
        intent.putExtra(LanguageSelectActivity.EXTRA_EXCLUSION_LANG_ID, other)
        startActivityForResult(intent, request)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK || data == null) return
        val id = data.getIntExtra(LanguageSelectActivity.EXTRA_CHECK_LANG_ID, 0)
        if (requestCode == REQUEST_A) {
            SpUtil.setInt(this, "a_language_code", id)
            SpUtil.setInt(this, "a_off_line_language_code", id)
            keyListener?.onACode(id)
        } else if (requestCode == REQUEST_B) {
            SpUtil.setInt(this, "b_language_code", id)
            SpUtil.setInt(this, "b_off_line_language_code", id)
            keyListener?.onBCode(id)
        }
        showLanguages()
    }

    override fun onTouchAClick() {
        keyListener?.onTouchA()
    }

    override fun onTouchBClick() {
        keyListener?.onTouchB()
    }

    override fun onTouchCancel() {
        super.onTouchCancel()
        keyListener?.onTouchCancel()
    }

    override fun returnKeyEvent(event: KeyEvent?): Boolean {
        return keyListener?.returnKeyHandle(event) == true || super.returnKeyEvent(event)
    }

    override fun onBackPressed() {
        keyListener?.onBack()
        super.onBackPressed()
    }

    override fun pause() {
        keyListener?.onCancel()
    }

    override fun release() {
    }

    override fun refresh() {
    }

    companion object {
        const val REQUEST_A = 257
        const val REQUEST_B = 258
    }
}
