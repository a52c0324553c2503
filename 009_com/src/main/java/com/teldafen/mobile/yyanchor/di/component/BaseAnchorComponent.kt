/*
 * Declares the singleton-scoped Dagger component over the Android, business and login kick-off
 * modules. It fills AnchorInjection.DependencyHolder and exposes LoginKickOffHandler directly.
 */
package com.teldafen.mobile.yyanchor.di.component

import com.teldafen.mobile.yyanchor.di.AnchorInjection
import com.teldafen.mobile.yyanchor.di.module.BaseAnchorBusinessModule
import com.teldafen.mobile.yyanchor.login.di.LoginKickOffModule
import com.yy.mobile.di.module.AndroidComponentModule
import com.yymobile.core.auth.LoginKickOffHandler

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(
        modules = [
            AndroidComponentModule::class,
            BaseAnchorBusinessModule::class,
            LoginKickOffModule::class
        ]
)
interface BaseAnchorComponent {
    fun inject(dependencyHolder: AnchorInjection.DependencyHolder)

    /**
     * Provision method that returns the component's LoginKickOffHandler binding without needing an
     * injection target.
     */
    fun kickOffHandler():LoginKickOffHandler
}
