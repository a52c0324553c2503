/*
 * Creates a new NewPkActivitiesPresent for the component passed to bindPresenter and holds both
 * until unbindPresenter clears them. The bindData and unBindData hooks currently do nothing.
 */
package com.yy.mobile.ui.pk

import com.yy.android.sniper.api.mvp.PresenterBinder

/**
 * NewPkActivitiesComponent's presenter binder.
 */
class `NewPkActivitiesComponent$$PresenterBinder`<P : NewPkActivitiesPresent, V : NewPkActivitiesComponent> : PresenterBinder<P, V> {
    private var view: V? = null
    private var presenter: P? = null

    override fun bindPresenter(t: V): P {
        view = t
        @Suppress("UNCHECKED_CAST")
        presenter = NewPkActivitiesPresent() as P
        this.bindData()

        return presenter as P
    }

    /**
     * Nulls both references so the binder keeps neither the view nor the presenter alive.
     */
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
