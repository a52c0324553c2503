/*
 * Supplies the find-password UI from SafeCenterActivity and adds FindPwdPresenter to the
 * multibound SafeCenterPresenter set, both scoped to the activity.
 */
package com.teldafen.mobile.yyanchor.setting.safecenter.di

import com.teldafen.mobile.yyanchor.setting.safecenter.presenter.FindPwdPresenter
import com.teldafen.mobile.yyanchor.setting.safecenter.presenter.SafeCenterPresenter
import com.teldafen.mobile.yyanchor.setting.safecenter.ui.SafeCenterActivity
import com.teldafen.mobile.yyanchor.setting.safecenter.ui.SafeCenterUi
import com.yy.mobile.di.mark.ActivityScope
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

@Module
class FindPwdModule {

    @ActivityScope
    @Provides
    fun ui(activity: SafeCenterActivity): SafeCenterUi.FindPwdUi = activity.findPwdUi

    /**
     * IntoSet adds this binding to a Set of SafeCenterPresenter instead of binding the type alone,
     * so each feature module can add its own presenter.
     */
    @Provides
    @ActivityScope
    @IntoSet
    fun presenter(impl: FindPwdPresenter): SafeCenterPresenter = impl
}
