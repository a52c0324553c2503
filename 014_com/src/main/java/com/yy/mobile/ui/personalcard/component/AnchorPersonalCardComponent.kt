/*
 * Shows an anchor's info card as a centered, title-less dialog on top of
 * BasePersonalCardComponent, with the presenter bound through DelegateBind supplying params, uid
 * and navigation. Once the view exists, it reports a statistic and posts a creation event carrying
 * the uid. A personal-info click goes first to the intercept args and then to the card listener,
 * and only after both does the presenter open the work page. The click statistic hooks are empty.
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
import com.yy.mobile.RxBus
import com.yy.mobile.plugin.pluginunionlive.R
import com.yy.mobile.ui.personalcard.presenter.AnchorPersonalCardPresenter
import com.yy.mobile.ui.utils.ActivityCheckerUtils
import com.yy.mobile.util.ResolutionUtils
import com.yymobile.event.infocard.AnchorInfoCardPopupCreateArgs

/**
 * 主播的用户信息卡组件
 */
@DelegateBind(presenter = AnchorPersonalCardPresenter::class)
class AnchorPersonalCardComponent : BasePersonalCardComponent<AnchorPersonalCardPresenter, AnchorPersonalCardComponent>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NORMAL
        setStyle(0, 16973834)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        // The no-title feature has to be requested before the dialog gets its content, which is
        // why it is done here in onCreateDialog.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE) // 去掉标题
        val window: Window? = dialog.window
        if (window != null) {
            window.setWindowAnimations(R.style.slide_shake_animation) // 添加动画
            window.setBackgroundDrawableResource(R.color.transparent)
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            // The setLayout below converts 300 and 329 dp to pixels for the activity, and toInt
            // drops any fractional pixel.
            window.setGravity(Gravity.CENTER)
            //屏幕大小适配
            window.setLayout(
                ResolutionUtils.convertDpToPixel(300F, getActivity()).toInt(),
                ResolutionUtils.convertDpToPixel(329F, getActivity()).toInt()
            )

            // With null params the dim flag is cleared, the same as when hasDimBehind is false.
            val params = presenter.params
            if (params != null && params.hasDimBehind) {
                val lp: WindowManager.LayoutParams = window.attributes
                lp.dimAmount = 0.55f
                window.attributes = lp
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.anchorinfocard_layout_corelink, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.reportInitStatistic()

        RxBus.getDefault().post(AnchorInfoCardPopupCreateArgs(presenter.uid))
    }

    override fun initUserInfoView() {
        super.initUserInfoView()
        // mUserInfoView may be null, and then no icon setting is applied.
        mUserInfoView?.apply {
            isNeedAnchorLevelIcon(true)
            isNeedYYLevelIcon(false)
        }
    }

    override fun onPersonalInfoClick() {
        if (!ActivityCheckerUtils.isActivityValid(activity) || !checkNetToast()) {
            return
        }

        if (mInterceptArgs != null && mInterceptArgs!!.intercept != null) {
            // A true result means the intercept consumed the click, so neither the listener nor
            // the work page is reached.
            val contiue = mInterceptArgs!!.intercept!!.onWorkClick(presenter.uid)
            if (contiue) {
                return
            }
        }

        // The card listener gets the next chance and also consumes the click by returning true.
        if (mPersonalCardListener != null && mPersonalCardListener!!.onWorkClick(presenter.uid)) {
            return
        }
        // 跳转到作品页面url
        presenter.toWorkPage()
    }

    override fun privateClickStatistic() {}

    override fun reportClickStatistic() {}

    override fun onFollowClickStatistic() {}

    override fun onHeadClickStatistic() {}
}
