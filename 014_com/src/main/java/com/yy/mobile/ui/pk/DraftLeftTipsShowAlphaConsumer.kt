/*
 * Second half of the draft tip swap. After the tip has faded out, this flips it between the rank
 * text and the catch-picks text. It then slides the tip back in from 25 pixels below over 500 ms.
 */
package com.yy.mobile.ui.pk

import android.animation.ObjectAnimator
import io.reactivex.functions.Consumer

internal class DraftLeftTipsShowAlphaConsumer(private val outer: DraftLeftTipsShowConsumer) : Consumer<Long> {
    @Throws(Exception::class)
    override fun accept(count: Long) {
        // 区分展示内容
        if (outer.component.isRankingShow) {
            outer.component.isRankingShow = false
            outer.component.draftLeftTv?.text = outer.component.anchorRank(outer.component.mRank)
        } else {
            outer.component.isRankingShow = true
            // When mCatchPicks is zero the old text stays, but isRankingShow still flips to true.
            // The next swap therefore shows the rank again.
            if (outer.component.mCatchPicks != 0L) {
                outer.component.draftLeftTv?.text = outer.component.getCatchPicks(outer.component.mCatchPicks)
            }
        }
        val downAlphaAnim = ObjectAnimator.ofFloat(outer.component.draftLeftTv, "alpha",  0f, 1f)
        val downAnimator = ObjectAnimator.ofFloat(outer.component.draftLeftTv, "translationY",  25f, 0f)
        downAnimator.duration = 500
        // A 1 ms alpha makes the text visible almost at once while the slide runs.
        downAlphaAnim.duration = 1
        downAnimator.start()
        downAlphaAnim.start()
    }
}
