/*
 * Provides the real-name feature's enable flag and UI from SafeCenterActivity and adds
 * RealNamePresenter to the SafeCenterPresenter set. None of these can resolve unless the activity
 * itself is bound in the graph.
 */
package com.teldafen.mobile.yyanchor.setting.safecenter.di

import com.teldafen.mobile.yyanchor.setting.safecenter.presenter.RealNamePresenter
import com.teldafen.mobile.yyanchor.setting.safecenter.presenter.SafeCenterPresenter
import com.teldafen.mobile.yyanchor.setting.safecenter.ui.SafeCenterActivity
import com.teldafen.mobile.yyanchor.setting.safecenter.ui.SafeCenterUi
import com.yy.mobile.di.mark.ActivityScope
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import javax.inject.Named

@Module
class RealNameModule {

    /**
     * ActivityScope keeps one value per activity component for as long as that component lives.
     */
    @ActivityScope
    @Provides
    @Named("enableRealName")
    fun enableRealName(activity: SafeCenterActivity) = activity.enableRealName

    @ActivityScope
    @Provides
    fun ui(activity: SafeCenterActivity): SafeCenterUi.RealNameUi = activity.realNameUi

    @ActivityScope
    @Provides
    @IntoSet
    fun presenter(impl: RealNamePresenter): SafeCenterPresenter = impl
}
