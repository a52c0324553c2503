package com.fenrorex.education.common.util

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/** Loads pictures (files or URLs) into image views. */
object ImageUtils {

    fun loadImage(context: Context?, path: String?, view: ImageView) {
        if (context == null) return
        Glide.with(context).load(path).into(view)
    }

    fun loadImage(context: Context?, path: String?, view: ImageView, placeholder: Int, width: Int, height: Int) {
        if (context == null) return
        Glide.with(context).load(path)
            .apply(RequestOptions().placeholder(placeholder).error(placeholder).override(width, height).centerCrop())
            .into(view)
    }
}
