/*
 * Fills the video parent size from an Activity's full physical display. It calls
 * Display.getRealMetrics through reflection and falls back to the screen size helpers if that
 * throws. For a non-Activity context the info is left unchanged.
 */
package com.yy.mobile.ui.meidabasicvideoview.compat.video

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics

import com.teldafen.mobile.spdt.annotation.SpdtActual
import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.VideoSizeInfo
import com.yy.mobile.util.ResolutionUtils
import com.yy.mobile.util.log.MLog

@SpdtActual
class DefaultAudienceVideoViewSize : AudienceVideoViewSize {

    override fun updateVideoInfoSize(info: VideoSizeInfo, context: Context) {
        if (context is Activity) {
            val windowManager = context.windowManager
            val display = windowManager.defaultDisplay
            val dm = DisplayMetrics()
            val c: Class<*>?
            try {
                // Any failure in the reflective lookup or invocation lands in the catch, so for an
                // Activity both fields are set on either path.
                c = Class.forName("android.view.Display")
                val method = c.getMethod("getRealMetrics", DisplayMetrics::class.java)
                method.invoke(display, dm)
                info.parentHeight = dm.heightPixels
                info.parentWidth = dm.widthPixels
            } catch (e: Exception) {
                MLog.error("AudienceVideoViewSize", e.localizedMessage)
                info.parentHeight = ResolutionUtils.getScreenHeight(context)
                info.parentWidth = ResolutionUtils.getScreenWidth(context)
            }
        }
    }
}
