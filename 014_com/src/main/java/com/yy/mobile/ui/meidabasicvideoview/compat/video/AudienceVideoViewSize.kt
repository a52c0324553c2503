/*
 * Declares the per-channel contract that fills a VideoSizeInfo's parent width and height from a
 * context.
 */
package com.yy.mobile.ui.meidabasicvideoview.compat.video

import android.content.Context

import com.teldafen.mobile.spdt.annotation.SpdtExpect
import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.VideoSizeInfo

/**
 * 计算视频父容器的宽高，不同渠道实现不同
 */
@SpdtExpect
interface AudienceVideoViewSize {

    fun updateVideoInfoSize(info: VideoSizeInfo, context: Context)
}
