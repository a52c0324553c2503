/*
 * Fills the video parent size for the vivo channel from an Activity's default display, choosing
 * the source by API level and multi-window state. If any step throws, it falls back to the screen
 * size helpers. For other contexts the info is left untouched.
 */
package com.yy.mobile.ui.meidabasicvideoview.compat.video

import android.app.Activity
import android.content.Context
import android.os.Build

import com.teldafen.mobile.spdt.annotation.SpdtActual
import com.teldafen.mobile.spdt.annotation.VIVO
import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.VideoSizeInfo
import com.yy.mobile.ui.activity.GlobalActivityManager
import com.yy.mobile.ui.activity.MultiWindowViewModel
import com.yy.mobile.util.ResolutionUtils
import com.yy.mobile.util.log.MLog

/**
 * vivo 渠道的视频父容器宽高计算
 */
@SpdtActual(VIVO::class)
class VivoAudienceVideoViewSize : AudienceVideoViewSize {
    override fun updateVideoInfoSize(info: VideoSizeInfo, context: Context) {
        if (context is Activity) {
            val windowManager = context.windowManager
            val display = windowManager.defaultDisplay
            try {
                // On API 24 and up, full-screen mode takes the display mode's physical pixel size,
                // while multi-window mode takes the display's reported height and width instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    if (!MultiWindowViewModel.IS_MULTIWINDOWMODEL) {
                        val mode = display.mode
                        info.parentWidth = mode.physicalWidth
                        info.parentHeight = display.mode.physicalHeight
                    } else {
                        info.parentHeight = display.height
                        info.parentWidth = display.width
                    }
                } else {
                    // Below API 24 both sizes come from GlobalActivityManager's forced activity
                    // dimensions rather than from the display.
                    info.parentHeight = GlobalActivityManager.getForceAcivityHieght()
                    info.parentWidth = GlobalActivityManager.getForceActivityWidth()
                }
            } catch (e: Exception) {
                MLog.error("AudienceVideoViewSize", e.localizedMessage)
                info.parentHeight = ResolutionUtils.getScreenHeight(context)
                info.parentWidth = ResolutionUtils.getScreenWidth(context)
            }
        }
    }
}
