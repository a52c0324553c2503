/*
 * Identical to the other two IncreasePickAnim consumers. The received Long is ignored, and the
 * wrapped ImageView is set to GONE.
 */
package com.yy.mobile.ui.pk

import android.view.View
import android.widget.ImageView
import io.reactivex.functions.Consumer

/**
 * Hides a view shown by NewPkActivitiesComponent#increasePickAnim.
 */
internal class IncreasePickAnim3Consumer(private val view: ImageView) : Consumer<Long> {
    @Throws(Exception::class)
    override fun accept(count: Long) {
        view.visibility = View.GONE
    }
}
