/*
 * Shows the ordinary user info card as a centered, title-less dialog built on
 * BasePersonalCardComponent, with a NormalPersonalCardPresenter bound through DelegateBind. The
 * window gets a transparent background, a slide animation, the fullscreen flag and a size of 300 x
 * 329 dp. It is dimmed to 0.55 only when the presenter's params request it. Its layout is
 * fragment_personal_info_card, and the click statistic hooks do nothing.
 */
package com.yy.mobile.ui.personalcard.component

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.yy.android.sniper.annotation.mvp.DelegateBind
import com.yy.mobile.plugin.pluginunionlive.R
import com.yy.mobile.ui.personalcard.presenter.NormalPersonalCardPresenter
import com.yy.mobile.util.ResolutionUtils

@DelegateBind(presenter = NormalPersonalCardPresenter::class)
class NormalPersonalCardComponent : BasePersonalCardComponent<NormalPersonalCardPresenter, NormalPersonalCardComponent>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NORMAL
        setStyle(0, 16973834)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        // This is requested here because a window feature can only be requested before the dialog
        // receives its content.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE) // 去掉标题
        val window = dialog.window
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.transparent)
            window.setWindowAnimations(R.style.slide_shake_animation) // 添加动画
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window.setGravity(Gravity.CENTER)
            //屏幕大小适配
            window.setLayout(ResolutionUtils.convertDpToPixel(300F, activity).toInt(),
                ResolutionUtils.convertDpToPixel(329F, activity).toInt())
            // With null params the dim flag is cleared, just as when hasDimBehind is false.
            val params = presenter.params
            if (params != null && params.hasDimBehind) {
                val lp = window.attributes
                lp.dimAmount = 0.55f
                // Assigning the attributes back is what applies the changed dimAmount to the
                // window.
                window.attributes = lp
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_personal_info_card, container, false)
    }

    override fun privateClickStatistic() {}

    override fun onFollowClickStatistic() {}

    override fun onHeadClickStatistic() {}

    override fun reportClickStatistic() {}


}
