/*
 * Forwards every change of a Boolean LiveData to the presenter, passing the value, which may be
 * null, along with the group's context.
 */
package com.yy.mobile.ui.profile.encouragegift

import android.arch.lifecycle.Observer
import android.view.ViewGroup

internal class EncourageGiftVisibilityObserver(
    private val group: ViewGroup,
    private val presenter: EncourageGiftForActPresenter
) : Observer<Boolean> {

    override fun onChanged(isShowView: Boolean?) {
        presenter.onEncourageViewVisibleChanged(isShowView, group.context)
    }
}
