/*
 * Creates and attaches a FeedBackPresenter for a FeedBackActivity. bindPresenter keeps the view,
 * builds a new presenter on each call and returns it. unbindPresenter runs the unbind hook before
 * dropping both references.
 */
package com.yy.mobile.ui.feedback

import com.yy.android.sniper.api.mvp.PresenterBinder

class `FeedBackActivity$$PresenterBinder`<P : FeedBackPresenter, V : FeedBackActivity> : PresenterBinder<P, V> {
    private var mView: FeedBackActivity? = null
    private var mPresenter: FeedBackPresenter? = null

    override fun bindPresenter(t: V): P {
        mView = t
        mPresenter = FeedBackPresenter()
        bindData()
        return mPresenter as P
    }

    private fun bindData() {

    }

    fun unbindPresenter() {
        unBindData()
        mView = null
        mPresenter = null
    }

    private fun unBindData() {


    }
}
