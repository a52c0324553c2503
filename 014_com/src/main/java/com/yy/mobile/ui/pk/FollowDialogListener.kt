/*
 * Handles both buttons of the follow-guide dialog. Either button marks the guide as done and
 * records the auto-follow choice in NewPkActivitiesPresent's shared flags. Either button also
 * sends the pick click report. OK also starts a subscription query whose Boolean result reaches
 * the presenter through FollowDialogOkSubscribeConsumer.
 */
package com.yy.mobile.ui.pk

import com.yy.mobile.ui.utils.dialog.OkCancelDialogListener
import com.yy.mobile.util.RxUtils
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.statistic.NewPkActivitiesStatistic
import com.yymobile.core.subscribe.ISubscribeCore
import io.reactivex.android.schedulers.AndroidSchedulers

class FollowDialogListener(val presenter: NewPkActivitiesPresent,
                           val uid: Long,
                           private val type: Int,
                           private val pickLayout: Int,
                           private val actId: Long) : OkCancelDialogListener {

    override fun onCancel() {
        NewPkActivitiesPresent.isAttentionGuided = true
        // PickClickReportConsumer reads isAutoFollow when it builds its statistics event.
        NewPkActivitiesPresent.isAutoFollow = false
        presenter.pickClickReport(uid, type, pickLayout, actId)
        NewPkActivitiesStatistic.guideAttentionCancelClick()
    }

    override fun onOk() {
        NewPkActivitiesPresent.isAttentionGuided = true
        NewPkActivitiesPresent.isAutoFollow = true
        presenter.pickClickReport(uid, type, pickLayout, actId)
        // The previous query is disposed before a new one replaces the stored handle. This keeps a
        // single query live.
        RxUtils.dispose(presenter.mSubscribeDisposable)
        presenter.mSubscribeDisposable = (ICoreManagerBase.getCore(ISubscribeCore::class.java) as ISubscribeCore).querySubscribeObservable(uid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(FollowDialogOkSubscribeConsumer(this), RxUtils.errorConsumer(NewPkActivitiesPresent.TAG, "querySubscribeObservable error"))
        NewPkActivitiesStatistic.guideAttentionOkClick()
    }
}
