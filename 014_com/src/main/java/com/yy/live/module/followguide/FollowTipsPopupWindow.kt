/*
 * A wrap-content popup showing one tip line that dismisses itself five seconds after each
 * showAsDropDown; dispose lets the owner cancel that pending dismissal.
 */
package com.yy.live.module.followguide

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.yy.mobile.plugin.pluginunionlive.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class FollowTipsPopupWindow : PopupWindow {

    private lateinit var tvGuideTips: TextView
    private val context: Context
    private var disposable: Disposable? = null

    constructor(context: Context) : super() {
        this.context = context
        createView()
    }

    private fun createView() {
        val rootView = LayoutInflater.from(context).inflate(R.layout.dialog_follow_guide_tips, null)
        tvGuideTips = rootView.findViewById(R.id.tv_guide_tips)
        contentView = rootView
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(0x00000000))
        isOutsideTouchable = false
        // With touch disabled and outside touches off, taps go to the views underneath rather than
        // to the popup.
        isTouchable = false

    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int) {
        super.showAsDropDown(anchor, xoff, yoff)

        // The timer restarts on each show, so a popup shown again within five seconds still gets
        // its full five seconds.
        disposable?.dispose()
        disposable = Observable.timer(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The check skips dismiss if the popup was already closed some other way.
                    if (isShowing) {
                        dismiss()
                    }
                }
    }

    fun setGuideTips(tips: String) {
        tvGuideTips.text = tips
    }

    fun dispose(){
        disposable?.dispose()
    }
}
