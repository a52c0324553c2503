/*
 * Hides the loading image on both start and stop, and ignores the root view, snapshot and
 * drawable, so these channels show no loading visual.
 */
package com.yy.mobile.ui.meidabasicvideoview.compat.loading

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import com.teldafen.mobile.spdt.annotation.LAOTIE
import com.teldafen.mobile.spdt.annotation.SpdtActual
import com.teldafen.mobile.spdt.annotation.VIVO
import com.teldafen.mobile.spdt.annotation.XIAOMI

/**
 * 不展示 Loading 效果，始终隐藏 loading 图
 */
@SpdtActual(XIAOMI::class, LAOTIE::class, VIVO::class)
class NoEffect : AudienceLoadingEffect {

    /**
     * The image is hidden even at start, and nothing is started here that stopLoading would need
     * to undo.
     */
    override fun startLoading(loadingRootView: View, loadingImageView: ImageView, snapshot: String?, loadingDrawable: Drawable?) {
        loadingImageView.visibility = View.GONE
    }

    override fun stopLoading(loadingRootView: View, loadingImageView: ImageView, snapshot: String?) {
        loadingImageView.visibility = View.GONE
    }

}
