/*
 * View side of the PK activities MVP pair. It exposes nullable access to the hosting fragment
 * manager, component and Activity. It also declares the UI updates the presenter drives from pick,
 * notice and countdown data.
 */
package com.yy.mobile.ui.pk

import android.support.v4.app.FragmentManager
import com.yy.ent.mobile.activitytemplate.dto.pb.nano.Activity
import com.yy.mobile.mvp.MvpView

interface NewPkActiviesMvpView : MvpView {
    val componentFragmentManager: FragmentManager?
    val frgament: NewPkActivitiesComponent?
    val componentActivity: android.app.Activity?

    fun reset()

    fun release()

    /**
     * Both arguments may be null, so implementations must cope with missing pick or notice data.
     */
    fun progressBgShow(mPickInfoRsp: Activity.PickInfoRsp?, mNotice: Activity.ActPickNotice?)

    fun whatViewShow(pkMode: Int)

    fun picksSingleUiShow(isAnchorOne: Boolean, pickLayout: Int, pickCount: Long)

    fun countDownShow(leftTime: String, pkMode: Int)

    fun picksUiShow(anchorOne: Activity.AnchorPickInfo?, anchorTwo: Activity.AnchorPickInfo?, pkMode: Int)

    fun pickBtnUiShow(mPickRsp: Activity.PickRsp, pickLayout: Int, isAnchorOne: Boolean)

    fun activitiesLogoShow(logoUrl: String, pkMode: Int)

    fun readyingShow(msg: String, isShow: Boolean)

    fun increasePickAnim(isAnchorOne: Boolean, pickLayout: Int)

    fun pickBtnDisable(pkMode: Int)

    fun hidePkBar()

    fun showPkBar()

    fun showToast(msg: String)

    fun hideLogoIcon()
}
