/*
 * Dagger wiring for the login screen, all scoped to one LoginFragment: the fragment serves as the
 * UI and its activity as the context. Five delegate presenters are gathered into a qualified set,
 * and a single AnchorLoginPresenter wraps that set as the LoginPresenter the screen receives. The
 * same nullable activity feeds the verify handler, so both depend on the fragment being attached
 * when the graph is built.
 */
package com.teldafen.mobile.yyanchor.login.di

import android.support.v4.app.FragmentActivity

import com.teldafen.mobile.magnet.core.verify.VerifyHandler
import com.teldafen.mobile.yyanchor.core.activity.ToMainActivityCore
import com.teldafen.mobile.yyanchor.login.presenter.AccountListPresenter
import com.teldafen.mobile.yyanchor.login.presenter.AccountSettingPresenter
import com.teldafen.mobile.yyanchor.login.presenter.AnchorLoginPresenter
import com.teldafen.mobile.yyanchor.login.presenter.LoginPresenter
import com.teldafen.mobile.yyanchor.login.presenter.PasswordLoginPresenter
import com.teldafen.mobile.yyanchor.login.presenter.PhoneNumLoginPresenter
import com.teldafen.mobile.yyanchor.login.presenter.PrivacyCheckPresenter
import com.teldafen.mobile.yyanchor.login.ui.LoginFragment
import com.teldafen.mobile.yyanchor.login.ui.LoginUi
import com.teldafen.mobile.yyanchor.login.verify.NextVerifyHandler
import com.yy.mobile.di.mark.FragmentScope
import com.yymobile.core.ICoreManagerBase

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

import javax.inject.Qualifier

import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@Module
class LoginModule {

    @FragmentScope
    @Provides
    fun ui(fragment: LoginFragment): LoginUi = fragment

    /**
     * Returns null while the fragment is not attached to an activity, so consumers of this binding
     * must accept a null context.
     */
    @FragmentScope
    @Provides
    fun context(fragment: LoginFragment): FragmentActivity? {
        return fragment.activity
    }

    /**
     * The delegate set is keyed by PresenterDelegate, so the wrapper never receives itself through
     * this unqualified LoginPresenter binding.
     */
    @FragmentScope
    @Provides
    fun presenter(@PresenterDelegate delegate: Set<@JvmSuppressWildcards LoginPresenter>): LoginPresenter {
        return AnchorLoginPresenter(delegate)
    }

    @FragmentScope
    @Provides
    @IntoSet
    @PresenterDelegate
    fun magnetPresenter(delegate: PasswordLoginPresenter): LoginPresenter = delegate

    @FragmentScope
    @Provides
    @IntoSet
    @PresenterDelegate
    fun accountListPresenter(delegate: AccountListPresenter): LoginPresenter = delegate

    @FragmentScope
    @Provides
    @IntoSet
    @PresenterDelegate
    fun accountSettingPresenter(delegate: AccountSettingPresenter): LoginPresenter = delegate

    @FragmentScope
    @Provides
    @IntoSet
    @PresenterDelegate
    fun privacyPresenter(delegate: PrivacyCheckPresenter): LoginPresenter = delegate

    @FragmentScope
    @Provides
    @IntoSet
    @PresenterDelegate
    fun phoneNumLoginPresenter(delegate: PhoneNumLoginPresenter): LoginPresenter = delegate

    /**
     * Looked up from ICoreManagerBase once per fragment scope instead of being constructed here.
     */
    @FragmentScope
    @Provides
    fun toMainActivity(): ToMainActivityCore = ICoreManagerBase.getCore(ToMainActivityCore::class.java)

    @FragmentScope
    @Provides
    fun verifyHandler(context: FragmentActivity?): VerifyHandler? {
        // No activity means no verify handler, which is why the binding is nullable.
        context ?: return null
        return NextVerifyHandler(context)
    }

    /**
     * Qualifier that separates the delegate presenters' set from the wrapping LoginPresenter
     * binding.
     */
    @Qualifier
    @MustBeDocumented
    @Retention(AnnotationRetention.RUNTIME)
    private annotation class PresenterDelegate
}
