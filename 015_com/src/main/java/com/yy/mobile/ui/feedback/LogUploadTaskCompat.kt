package com.yy.mobile.ui.feedback

import com.google.gson.Gson
import com.yy.mobile.util.log.LogUploadStandIn
import com.yy.mobile.util.log.MLog

/**
 * Sends a feedback report with the app's logs through the host's log uploader.
 */
object LogUploadTaskCompat {
    @JvmStatic
    fun execute(data: FeedbackData): Boolean = try {
        LogUploadStandIn.upload(Gson().toJson(data))
        true
    } catch (e: Exception) {
        MLog.error("LogUploadTaskCompat", "upload failed", e)
        false
    }
}
