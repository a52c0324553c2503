/*
 * Binds an AnchorPersonalCardComponent to a new AnchorPersonalCardPresenter. bindPresenter stores
 * the view, creates the presenter and returns it cast to P, and unbindPresenter clears both
 * references. The bind and unbind data hooks are empty.
 */
package com.yy.mobile.ui.personalcard.component

import com.yy.android.sniper.api.mvp.PresenterBinder
import com.yy.mobile.ui.personalcard.presenter.AnchorPersonalCardPresenter

class `AnchorPersonalCardComponent$$PresenterBinder`<P : AnchorPersonalCardPresenter,V : AnchorPersonalCardComponent>:
        PresenterBinder<P, V> {

    private var view : AnchorPersonalCardComponent? = null
    private var presenter: AnchorPersonalCardPresenter? = null

    override fun bindPresenter(t: V): P {
        this.view = t;
        presenter = AnchorPersonalCardPresenter()
        bindData()
        return presenter as P
    }

    private fun bindData() {
    }

    private fun unBindData() {
    }

    fun unbindPresenter() {
        unBindData()
        view = null
        presenter = null
    }

}
