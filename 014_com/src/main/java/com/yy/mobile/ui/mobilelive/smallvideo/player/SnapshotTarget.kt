/*
 * A Glide target that sizes an ImageView to fit a bounding box at a given height-to-width ratio.
 * It keeps the view hidden from the start of the load until the drawable arrives.
 */
package com.yy.mobile.ui.mobilelive.smallvideo.player

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition

class SnapshotTarget(v: ImageView, dpi: Float, maxSize : Size) : DrawableImageViewTarget(v) {

    val pendingWidth : Int
    val pendingHeight : Int

    init {

        // If a full-width view would be taller than the box, the height is capped. For a 300x400
        // box with ratio 2, 300 times 2 is 600, which exceeds 400, so the height is 400 and the
        // width 200. Otherwise the width fills the box.
        if(maxSize.width * dpi > maxSize.height){
            pendingHeight = maxSize.height
            pendingWidth = Math.round(pendingHeight / dpi)
        }else{
            pendingWidth = maxSize.width
            pendingHeight = Math.round(pendingWidth * dpi)
        }

        val layoutParams: ViewGroup.LayoutParams = v.layoutParams
        layoutParams.width = pendingWidth
        layoutParams.height = pendingHeight

        v.layoutParams = layoutParams

    }

    override fun onLoadStarted(placeholder: Drawable?) {
        super.onLoadStarted(placeholder)
        view.visibility = View.GONE
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        super.onResourceReady(resource, transition)

        view.visibility = View.VISIBLE
    }
}
