/*
 * Restarts the online-list runnable with 30000 on resume and shows nothing when there is no
 * contributor.
 */
package com.yy.mobile.ui.nobleSeat.vivo

import com.yy.mobile.ui.nobleSeat.NobleSeatController

/**
 * 不显示空位时贡献榜
 */
class VivoNobleSeatController : NobleSeatController() {

    override fun onResume() {
        startRunOnlineListRunnable(30000)
    }

    override fun showNobodyContributionCeatView() {
        //不支持空位时的贡献榜
    }
}
