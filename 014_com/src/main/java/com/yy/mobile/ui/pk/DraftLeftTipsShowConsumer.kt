/*
 * Handles each tick that refreshes the draft tip in NewPkActivitiesComponent. At rank 1 it only
 * sets the rank text. Otherwise it moves the tip up 25 pixels while fading it out over 500 ms. It
 * then hands off to DraftLeftTipsShowAlphaConsumer to swap the text and bring the tip back.
 */
package com.yy.mobile.ui.pk

import android.animation.ObjectAnimator
import com.trello.rxlifecycle2.android.FragmentEvent
import com.yy.mobile.util.RxUtils
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

internal class DraftLeftTipsShowConsumer(val component : NewPkActivitiesComponent) : Consumer<Long> {
    @Throws(Exception::class)
    override fun accept(count: Long) {
        if (component.mRank == 1) component.draftLeftTv?.text = component.anchorRank(component.mRank)
        else {
            val upAnimator = ObjectAnimator.ofFloat(component.draftLeftTv, "translationY",  0f, -25f)
            val upAlphaAnim = ObjectAnimator.ofFloat(component.draftLeftTv, "alpha",  1f, 0f)
            upAnimator.duration = 500
            upAlphaAnim.duration = 500
            upAnimator.start()
            upAlphaAnim.start()
            // The 500 ms timer matches the fade-out. It is bound to the detach event, so no swap
            // runs after the fragment detaches, and it is observed on the main thread because it
            // touches the view.
            Flowable.timer(500, TimeUnit.MILLISECONDS).compose(component.bindUntilEvent(FragmentEvent.DETACH)).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(DraftLeftTipsShowAlphaConsumer(this), RxUtils.errorConsumer(NewPkActivitiesComponent.TAG))
        }
    }
}
