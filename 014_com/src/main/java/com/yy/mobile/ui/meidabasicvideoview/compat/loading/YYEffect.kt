/*
 * Shows the loading image and starts its current drawable if that drawable is a frame animation.
 * On stop it hides the image and stops that animation. The snapshot and drawable arguments are
 * unused, so the image must already hold its animation.
 */
package com.yy.mobile.ui.meidabasicvideoview.compat.loading

import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import com.teldafen.mobile.spdt.annotation.SpdtActual

@SpdtActual
class YYEffect : AudienceLoadingEffect {

    override fun startLoading(loadingRootView: View, loadingImageView: ImageView, snapshot: String?, loadingDrawable: Drawable?) {
        loadingImageView.visibility = View.VISIBLE
        // A null or non-animated drawable is left alone, and only visibility changes.
        loadingImageView.drawable?.apply {
            if (this is AnimationDrawable) {
                this.start()
            }
        }
    }

    override fun stopLoading(loadingRootView: View, loadingImageView: ImageView, snapshot: String?) {
        loadingImageView.visibility = View.GONE
        loadingImageView.drawable?.apply {
            if (this is AnimationDrawable) {
                this.stop()
            }
        }
    }

}
