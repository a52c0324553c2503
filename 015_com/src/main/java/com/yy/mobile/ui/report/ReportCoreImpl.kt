package com.yy.mobile.ui.report

import android.app.Activity
import com.yy.android.sniper.annotation.sneak.DartsRegister
import com.yy.mobile.common.ReportManager
import com.yymobile.core.report.IReportCore

/**
 * Reporting opens the report menu.
 */
@DartsRegister(dependent = IReportCore::class)
class ReportCoreImpl : IReportCore {
    override fun showReport(activity: Activity?, type: Int, chid: Long, suid: Long, content: String?) {
        ReportManager.showReportDialog(activity, type, chid, suid, content, "", "", null, null, null)
    }
}
