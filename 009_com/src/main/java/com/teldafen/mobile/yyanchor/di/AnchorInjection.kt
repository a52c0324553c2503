/*
 * Builds one Dagger component when the object initializes and injects it straight into a holder
 * that exposes the activity and support-fragment injectors. entryPoint hands that holder to the
 * YYInjection base.
 */
package com.teldafen.mobile.yyanchor.di

import android.app.Activity
import android.support.v4.app.Fragment

import com.teldafen.mobile.yyanchor.di.component.BaseAnchorComponent
import com.teldafen.mobile.yyanchor.di.component.DaggerBaseAnchorComponent
import com.yy.mobile.di.YYInjection

import dagger.android.AndroidInjector
import dagger.android.HasActivityInjector
import dagger.android.support.HasSupportFragmentInjector

import javax.inject.Inject

object AnchorInjection : YYInjection() {

    // Must be created before the component so it can be injected right away.
    private val holder : DependencyHolder = DependencyHolder()

    /**
     * Built once at object initialization. The also block injects holder before baseComponent is
     * assigned, so the holder's injectors are already filled by the time entryPoint can be called.
     */
    val baseComponent: BaseAnchorComponent = DaggerBaseAnchorComponent.builder().build().also {
        it.inject(holder)
    }

    override fun entryPoint(): Any {
        return holder
    }

    class DependencyHolder: HasSupportFragmentInjector, HasActivityInjector {
        /**
         * Both injectors are lateinit, so reading one before inject has run throws
         * UninitializedPropertyAccessException.
         */
        @Inject
        lateinit var fragmentInjector: AndroidInjector<Fragment>
        @Inject
        lateinit var activityInjector: AndroidInjector<Activity>

        override fun supportFragmentInjector() : AndroidInjector<Fragment> {
            return fragmentInjector
        }
        override fun activityInjector() : AndroidInjector<Activity> {
            return activityInjector
        }
    }
}
