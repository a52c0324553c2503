/*
 * Passes the subscription query result started by FollowDialogListener.onOk to the presenter,
 * together with the queried uid.
 */
package com.yy.mobile.ui.pk

import io.reactivex.functions.Consumer

internal class FollowDialogOkSubscribeConsumer(private val outer: FollowDialogListener) : Consumer<Boolean> {
    @Throws(Exception::class)
    override fun accept(result: Boolean) {
        outer.presenter.onSubscribeResult(result, outer.uid)
    }
}
