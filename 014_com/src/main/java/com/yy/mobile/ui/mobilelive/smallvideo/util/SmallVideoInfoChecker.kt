/*
 * Validates small-video info before it is used. A null info, a blank resUrl or an anchorUid of
 * zero or below stops at the first failing check, passes a message to onFail and returns false. A
 * missing snapshot or desc is only logged, after which onOk gets the info and true is returned.
 */
package com.yy.mobile.ui.mobilelive.smallvideo.util

import com.yy.mobile.ui.mobilelive.smallvideo.bean.SmallVideoInfo
import com.yy.mobile.util.log.MLog

object SmallVideoInfoChecker {
    const val TAG = "SmallVideoInfoChecker"

    fun checkInfo(
        videoInfo: SmallVideoInfo?,
        onOk: ((SmallVideoInfo) -> Unit)? = null,
        onFail: ((String) -> Unit)? = null
    ): Boolean {
        when {
            videoInfo == null -> {
                onFail?.invoke("视频信息为空")
                return false
            }
            videoInfo.resUrl.isBlank() -> {
                onFail?.invoke("视频播放地址为空")
                return false
            }
            videoInfo.anchorUid <= 0L -> {
                onFail?.invoke("视频作者uid非法")
                return false
            }
        }
        // 封面和描述缺失只记录日志，不影响校验结果
        if (videoInfo.snapshot.isNullOrBlank()) {
            MLog.error(TAG, "smallVideo info has no snapshot!")
        }
        if (videoInfo.desc.isNullOrBlank()) {
            MLog.error(TAG, "smallVideo info has no desc!")
        }
        // videoInfo is non-null here because the null branch of the when returns.
        onOk?.invoke(videoInfo)
        return true
    }
}
