/*
 * Binds an AdminManagementComponent to a newly built AdminManagementPresenter and holds both until
 * unbindPresenter clears them; the data hooks called around binding are empty.
 */
package com.teldafen.mobile.yyanchor.component.management

import com.yy.android.sniper.api.mvp.PresenterBinder

class `AdminManagementComponent$$PresenterBinder`<P : AdminManagementPresenter, V : AdminManagementComponent> : PresenterBinder<P, V> {

    private fun bindData() {

    }

    private fun unBindData() {

    }

    private var presenter: AdminManagementPresenter? = null
    private var view: AdminManagementComponent? = null

    @Suppress("UNCHECKED_CAST")
    override fun bindPresenter(t: V): P {
        view = t
        presenter = AdminManagementPresenter()
        bindData()
        // Unchecked cast to P; each call replaces the previous presenter with a new one.
        return presenter as P
    }

    fun unbindPresenter() {
        unBindData()
        view = null
        presenter = null
    }
}
