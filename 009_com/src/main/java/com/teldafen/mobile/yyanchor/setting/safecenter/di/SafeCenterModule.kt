/*
 * Root Dagger module for the safe-center screen: it includes the four feature modules and exposes
 * SafeCenterActivity as a FragmentActivity for code that needs only that type.
 */
package com.teldafen.mobile.yyanchor.setting.safecenter.di

import android.support.v4.app.FragmentActivity
import com.teldafen.mobile.yyanchor.setting.safecenter.ui.SafeCenterActivity
import com.yy.mobile.di.mark.ActivityScope
import dagger.Module
import dagger.Provides

/**
 * 安全中心模块.
 */

@Module(includes = [ViolationQueryModule::class, FindPwdModule::class, BindPhoneModule::class, RealNameModule::class])
class SafeCenterModule {

    @ActivityScope
    @Provides
    fun context(activity: SafeCenterActivity): FragmentActivity = activity
}
