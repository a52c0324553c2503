/*
 * Creates a SilentManagementPresenter for a component and keeps both references until
 * unbindPresenter clears them. bindData runs right after creation and unBindData before clearing;
 * both are empty here.
 */
package com.teldafen.mobile.yyanchor.component.management

import com.yy.android.sniper.api.mvp.PresenterBinder

class `SilentManagementComponent$$PresenterBinder`<P : SilentManagementPresenter, V : SilentManagementComponent> : PresenterBinder<P, V> {

    private var presenter: SilentManagementPresenter? = null
    private var view: SilentManagementComponent? = null

    override fun bindPresenter(component: V): P {
        view = component
        return SilentManagementPresenter().also {
            presenter = it
            bindData()
        } as P
    }

    fun unbindPresenter() {
        unBindData()
        view = null
        presenter = null
    }

    private fun bindData() {
    }

    private fun unBindData() {

    }
}
