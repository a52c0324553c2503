/*
 * Turns a pick click into a statistics event once a Boolean result arrives. It derives an
 * auto-follow flag and a landscape flag, then sends a rise-followers event for type 1 or a draft
 * event for type 2.
 */
package com.yy.mobile.ui.pk

import com.yy.mobile.util.log.MLog
import com.yymobile.core.statistic.NewPkActivitiesStatistic
import io.reactivex.functions.Consumer

/**
 * Pick click report.
 */
internal class PickClickReportConsumer(private val aid: Long,
                                       private val type: Int,
                                       private val pickLayout: Int,
                                       private val actId: Long) : Consumer<Boolean> {
    @Throws(Exception::class)
    override fun accept(result: Boolean) {
        MLog.info(NewPkActivitiesPresent.TAG, "#pick click report")
        var autoFollow = "0"
        // "1" only when the shared isAutoFollow is set and result is not true. For example,
        // isAutoFollow true with result false gives "1", and with result true gives "0".
        if (NewPkActivitiesPresent.isAutoFollow && (result != java.lang.Boolean.TRUE)) {
            autoFollow = "1"
        }
        // Any other type logs the click but sends no event.
        when (type) {
            1 -> {
                // "1" marks the one-to-one landscape layout, and "2" any other layout.
                var isLandscape = "2"
                if (pickLayout == NewPkActivitiesComponent.PICK_LAYOUT_ONE_TO_ONE_LANDSCAPE) {
                    isLandscape = "1"
                }
                NewPkActivitiesStatistic.riseFollowersPickClick(aid.toString(), actId.toString(), autoFollow, isLandscape)
            }
            2 -> {
                // Here "1" marks the draft landscape left layout, and every other layout reports
                // "2".
                var isLandscape = "2"
                if (pickLayout == NewPkActivitiesComponent.PICK_LAYOUT_DRAFT_LANDSCAPE_LEFT) {
                    isLandscape = "1"
                }
                NewPkActivitiesStatistic.draftPickClick(aid.toString(), actId.toString(), autoFollow, isLandscape)
            }
        }

    }
}
