/*
 * Adds the bind-phone feature to the safe-center Dagger graph. The enable flag and the UI are read
 * from the SafeCenterActivity instance, and BindPhonePresenter is added to the set of
 * SafeCenterPresenter.
 */
package com.teldafen.mobile.yyanchor.setting.safecenter.di

import com.teldafen.mobile.yyanchor.setting.safecenter.presenter.BindPhonePresenter
import com.teldafen.mobile.yyanchor.setting.safecenter.presenter.SafeCenterPresenter
import com.teldafen.mobile.yyanchor.setting.safecenter.ui.SafeCenterActivity
import com.teldafen.mobile.yyanchor.setting.safecenter.ui.SafeCenterUi
import com.yy.mobile.di.mark.ActivityScope
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import javax.inject.Named

@Module
class BindPhoneModule {

    /**
     * The flag is qualified by the name enableBindPhone so injection sites can request it by name;
     * its type is whatever the activity property has.
     */
    @ActivityScope
    @Provides
    @Named("enableBindPhone")
    fun enableBindPhone(activity: SafeCenterActivity) = activity.enableBindPhone

    @ActivityScope
    @Provides
    fun ui(activity: SafeCenterActivity): SafeCenterUi.BindPhoneUi = activity.bindPhoneUi

    @Provides
    @ActivityScope
    @IntoSet
    fun presenter(impl: BindPhonePresenter): SafeCenterPresenter = impl
}
