/*
 * Keeps a mutable, process-wide default video top margin in dp, starting at 160. The setter logs
 * every request but applies only values of zero or more.
 */
package com.yy.mobile.ui.meidabasicvideoview.compat.mixlayout.layoutparser

import com.yy.mobile.util.log.MLog

import kotlin.jvm.JvmField

object VideoLayoutConstants {

    // 视频默认顶部边距（dp）
    @JvmField var DEFAULT_VIDEO_TOP = 160

    /**
     * 设置视频顶部边距（dp），负数忽略
     */
    fun setVideoMarginTopDp(dp: Int) {
        MLog.info("VideoLayoutConstants", "setVideoMarginTopDp: $dp")
        if (dp >= 0) {
            DEFAULT_VIDEO_TOP = dp
        }
    }
}
