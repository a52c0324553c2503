/*
 * Registers dagger.android subcomponents so that LoginFragment and SafeCenterActivity can be
 * injected through the component's AndroidInjector maps, each with its own module and scope.
 */
package com.teldafen.mobile.yyanchor.di.module

import com.teldafen.mobile.yyanchor.login.di.LoginModule
import com.teldafen.mobile.yyanchor.login.ui.LoginFragment
import com.teldafen.mobile.yyanchor.setting.safecenter.di.SafeCenterModule
import com.teldafen.mobile.yyanchor.setting.safecenter.ui.SafeCenterActivity
import com.yy.mobile.di.mark.ActivityScope
import com.yy.mobile.di.mark.FragmentScope

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface BaseAnchorBusinessModule {
    /**
     * A new subcomponent is created for each injected LoginFragment, so FragmentScope bindings
     * from LoginModule are shared only within that fragment.
     */
    @FragmentScope
    @ContributesAndroidInjector(
            modules = [
                LoginModule::class
            ]
    )
    fun loginFragment(): LoginFragment

    /**
     * Same pattern per SafeCenterActivity, with ActivityScope bindings from SafeCenterModule.
     */
    @ActivityScope
    @ContributesAndroidInjector(
        modules = [
            SafeCenterModule::class
        ]
    )
    fun safeCenterActivity(): SafeCenterActivity
}
