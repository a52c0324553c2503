/*
 * Opens a 24-hour time picker seeded with the activity's stored hour and minute. The picked time
 * is validated against the stored year, month and day via isSetTimeValid. An invalid time shows a
 * toast and keeps the old values; a valid one updates the label and both fields.
 */
package com.yy.mobile.ui.feedback

import android.app.AlertDialog
import android.app.TimePickerDialog
import android.view.View
import android.widget.TextView

import com.yy.mobile.plugin.pluginunionmain.R
import com.yy.mobile.ui.utils.SingleToastUtil

class FeedBackTimeClickListener(private val activity: FeedBackActivity) : View.OnClickListener {

    override fun onClick(it: View) {
        TimePickerDialog(activity, AlertDialog.THEME_HOLO_LIGHT, TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
            if (!activity.isSetTimeValid(activity.year, activity.month, activity.day, hourOfDay, minute)) {
                SingleToastUtil.showToast("您设置的时间有误")
                return@OnTimeSetListener
            }
            val view = activity.findViewById<TextView>(R.id.meipai_feedback_time)
            // Minutes are not zero-padded, so 9:05 shows as 9时5分.
            view.text = "${hourOfDay}时${minute}分"
            activity.hour = hourOfDay
            activity.minute = minute
        }, activity.hour, activity.minute, true).apply {
            show()
        }
    }
}
