/*
 * Binds the violation-query UI from SafeCenterActivity and adds ViolationQueryPresenter to the
 * SafeCenterPresenter set. Unlike the bind-phone and real-name modules, it provides no named
 * enable flag.
 */
package com.teldafen.mobile.yyanchor.setting.safecenter.di

import com.teldafen.mobile.yyanchor.setting.safecenter.presenter.SafeCenterPresenter
import com.teldafen.mobile.yyanchor.setting.safecenter.presenter.ViolationQueryPresenter
import com.teldafen.mobile.yyanchor.setting.safecenter.ui.SafeCenterActivity
import com.teldafen.mobile.yyanchor.setting.safecenter.ui.SafeCenterUi
import com.yy.mobile.di.mark.ActivityScope
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

@Module
class ViolationQueryModule {

    @ActivityScope
    @Provides
    fun ui(activity: SafeCenterActivity): SafeCenterUi.ViolationQueryUi = activity.violationQueryUi

    /**
     * Dagger must be able to build impl, so ViolationQueryPresenter needs its own binding, such as
     * an injectable constructor.
     */
    @Provides
    @ActivityScope
    @IntoSet
    fun presenter(impl: ViolationQueryPresenter): SafeCenterPresenter = impl
}
