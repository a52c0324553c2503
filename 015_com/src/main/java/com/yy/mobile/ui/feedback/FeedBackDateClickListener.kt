/*
 * Opens a date picker seeded with the activity's stored year, month and day. The picked date is
 * checked together with the stored hour and minute through isSetTimeValid. An invalid choice shows
 * a toast and changes nothing; a valid one updates the label and the three fields.
 */
package com.yy.mobile.ui.feedback

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.view.View
import android.widget.TextView

import com.yy.mobile.plugin.pluginunionmain.R
import com.yy.mobile.ui.utils.SingleToastUtil

class FeedBackDateClickListener(private val activity: FeedBackActivity) : View.OnClickListener {
    override fun onClick(it: View) {
        DatePickerDialog(activity, AlertDialog.THEME_HOLO_LIGHT, DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            if (!activity.isSetTimeValid(year, month, dayOfMonth, activity.hour, activity.minute)) {
                SingleToastUtil.showToast("您设置的时间有误")
                return@OnDateSetListener
            }
            // The picker month is zero-based, so month 0 is shown as 1月.
            activity.findViewById<TextView>(R.id.meipai_feedback_date).text = "${year}年${month + 1}月${dayOfMonth}日"
            activity.year = year
            activity.month = month
            activity.day = dayOfMonth
        }, activity.year, activity.month, activity.day).apply {
            show()
        }
    }
}
