/*
 * Declares the per-channel contract for showing and hiding the video loading view, given the root
 * view, the loading image, an optional snapshot and an optional drawable.
 */
package com.yy.mobile.ui.meidabasicvideoview.compat.loading

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import com.teldafen.mobile.spdt.annotation.SpdtExpect

/**
 * 视频 Loading 效果接口，不同渠道实现不同的加载效果。
 *
 * 注意：函数签名必须保持一致。
 */
@SpdtExpect
interface AudienceLoadingEffect {
    fun startLoading(loadingRootView: View, loadingImageView: ImageView, snapshot: String?, loadingDrawable: Drawable?)
    fun stopLoading(loadingRootView: View, loadingImageView: ImageView, snapshot: String?)
}
