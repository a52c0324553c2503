/*
 * Shows image paths as thumbnails, each with a delete icon whose visibility follows edit mode;
 * taps on the photo and delete icons are registered as child clicks for the adapter's owner to
 * handle.
 */
package com.fenrorex.education.study.ui.adapter

import android.content.Context
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenrorex.education.common.util.ImageUtils
import com.fenrorex.education.common.util.UIUtils
import com.fenrorex.education.study.R

class TakeTextsAdapter(private val context: Context, data: List<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.study_item_take_texts_layout, data) {

    /**
     * Thumbnail edge in pixels, computed once from 48dp and used for both width and height.
     */
    private var imageSize = UIUtils.dp2px(context, 48f)

    /**
     * Changing edit mode rebinds every row, so each delete icon takes on the new visibility.
     */
    var editEnable = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(helper: BaseViewHolder, item: String) {
        ImageUtils.loadImage(context, item, helper.getView<ImageView>(R.id.iv_photo), R.drawable.study_shape_gray_bg, imageSize, imageSize)
        // Both click listeners are added even while the delete icon is hidden.
        helper.addOnClickListener(R.id.iv_photo)
            .setVisible(R.id.iv_delete, editEnable)
            .addOnClickListener(R.id.iv_delete)
    }
}
