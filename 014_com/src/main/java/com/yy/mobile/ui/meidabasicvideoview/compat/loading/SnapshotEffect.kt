/*
 * Shows a loading background for the video view, taken from a supplied drawable, a blurred
 * snapshot loaded by Glide, or a fixed background resource. startLoading makes the image visible
 * and picks exactly one source. stopLoading only hides the image, so any drawable or root
 * background set at start stays in place.
 */
package com.yy.mobile.ui.meidabasicvideoview.compat.loading

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.teldafen.mobile.spdt.annotation.MEIPAI
import com.teldafen.mobile.spdt.annotation.SpdtActual
import com.yy.mobile.plugin.pluginunionlive.R
import com.yy.mobile.util.log.MLog

import jp.wasabeef.glide.transformations.BlurTransformation

/**
 * 用模糊后的快照作为 Loading 背景
 */
@SpdtActual(MEIPAI::class)
class SnapshotEffect : AudienceLoadingEffect {
    override fun startLoading(loadingRootView: View, loadingImageView: ImageView, snapshot: String?, loadingDrawable: Drawable?) {
        loadingImageView.visibility = View.VISIBLE

        // 背景效果优先级：drawable > snapshot > bg
        if (loadingDrawable != null) {
            loadingImageView.setImageDrawable(loadingDrawable)
            MLog.debug("devtag", "drawable loading = $loadingDrawable")
        } else {
            // An empty snapshot string is treated like null and falls back to the background
            // resource. That resource is set on the root view, not on the image.
            if (snapshot != null && snapshot.isNotEmpty()) {
                // The request is tied to the root view, center-crops and blurs the image with
                // radius 10, and sets the result on the image only when onResourceReady fires.
                // Until then the image keeps whatever it already showed.
                Glide.with(loadingRootView)
                        .load(snapshot)
                        .apply(RequestOptions()
                                .placeholder(R.drawable.live_room_loading_bg)
                                .centerCrop()
                                .transform(BlurTransformation(10)))
                        .into(object : SimpleTarget<Drawable>() {
                            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                                loadingImageView.setImageDrawable(resource)
                            }
                        })
            } else {
                loadingRootView.setBackgroundResource(R.drawable.live_room_loading_bg)
            }
        }
        MLog.info("AudienceLoadingEffect", "startLoading: using drawable")
    }

    /**
     * Only visibility changes, so a background set on the root view by startLoading is not cleared
     * here.
     */
    override fun stopLoading(loadingRootView: View, loadingImageView: ImageView, snapshot: String?) {
        loadingImageView.visibility = View.GONE
    }
}
