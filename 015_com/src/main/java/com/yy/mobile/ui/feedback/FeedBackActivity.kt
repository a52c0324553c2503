package com.yy.mobile.ui.feedback

import android.os.Bundle
import android.app.Activity
import android.widget.EditText
import com.yy.mobile.plugin.pluginunionmain.R
import com.yy.mobile.ui.utils.SingleToastUtil
import java.util.Calendar

/**
 * Feedback form: what happened, when (date and time pickers), a contact; submit hands it to the presenter.
 */
class FeedBackActivity : Activity() {
    var year = 0
    var month = 0
    var day = 0
    var hour = 0
    var minute = 0
    lateinit var presenter: FeedBackPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)
        presenter = `FeedBackActivity$$PresenterBinder`<FeedBackPresenter, FeedBackActivity>().bindPresenter(this)
        presenter.attachView(this)
        val now = Calendar.getInstance()
        year = now.get(Calendar.YEAR)
        month = now.get(Calendar.MONTH)
        day = now.get(Calendar.DAY_OF_MONTH)
        hour = now.get(Calendar.HOUR_OF_DAY)
        minute = now.get(Calendar.MINUTE)
        findViewById<EditText>(R.id.feedback_content)!!.filters = arrayOf(EmojiInputFilter())
        findViewById<android.view.View>(R.id.meipai_feedback_date)!!.setOnClickListener(FeedBackDateClickListener(this))
        findViewById<android.view.View>(R.id.meipai_feedback_time)!!.setOnClickListener(FeedBackTimeClickListener(this))
        findViewById<android.view.View>(R.id.feedback_submit)!!.setOnClickListener { submit() }
    }

    private fun submit() {
        val content = findViewById<EditText>(R.id.feedback_content)!!.text.toString().trim()
        if (content.isEmpty()) {
            SingleToastUtil.showToast("请填写反馈内容")
            return
        }
        presenter.submitFeedback("$content ($year-${month + 1}-$day $hour:$minute)",
                findViewById<EditText>(R.id.feedback_contact)!!.text.toString().trim(), mutableListOf())
        SingleToastUtil.showToast("反馈已提交")
        finish()
    }

    /** The time a problem happened can't lie in the future. */
    fun isSetTimeValid(year: Int, month: Int, day: Int, hour: Int, minute: Int): Boolean {
        val set = Calendar.getInstance().apply { set(year, month, day, hour, minute, 0) }
        return !set.after(Calendar.getInstance())
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }
}
