/*
 * Dagger bindings for being forced offline: the LoginKickOffHandler contract resolves to
 * YYAnchorKickOffHandler, which receives a set of KickOffWhiteList entries built here.
 */
package com.teldafen.mobile.yyanchor.login.di

import com.teldafen.mobile.yyanchor.login.model.YYAnchorKickOffHandler
import com.teldafen.mobile.yyanchor.login.model.YYAnchorLiveActivityLoginKickOffInterceptor
import com.yymobile.core.auth.LoginKickOffHandler

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

/**
 * 踢下线的处理
 */
@Module
class LoginKickOffModule {

    @Provides
    fun handler(impl: YYAnchorKickOffHandler): LoginKickOffHandler = impl

    /**
     * Adds the live-activity check to the set that the handler injects.
     */
    @Provides
    @IntoSet
    fun interceptAnchorLiveActivity(): YYAnchorKickOffHandler.KickOffWhiteList = YYAnchorLiveActivityLoginKickOffInterceptor()
}
