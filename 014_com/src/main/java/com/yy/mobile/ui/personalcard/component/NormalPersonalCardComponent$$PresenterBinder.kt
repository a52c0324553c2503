/*
 * Binds a NormalPersonalCardComponent to a new NormalPersonalCardPresenter. bindPresenter stores
 * the view, creates the presenter and returns it cast to P, and unbindPresenter clears both
 * references. The bind and unbind data hooks are empty.
 */
package com.yy.mobile.ui.personalcard.component

import com.yy.android.sniper.api.mvp.PresenterBinder
import com.yy.mobile.ui.personalcard.presenter.NormalPersonalCardPresenter

class `NormalPersonalCardComponent$$PresenterBinder`<P : NormalPersonalCardPresenter,V : NormalPersonalCardComponent>: PresenterBinder<P, V> {

    private var view : NormalPersonalCardComponent? = null
    private var presenter: NormalPersonalCardPresenter? = null

    override fun bindPresenter(t: V): P {
        this.view = t;
        presenter = NormalPersonalCardPresenter()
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
