/*
 * Creates PasswordLoginPresenter instances from four providers, each handled in its own way.
 * provideInstance passes the activity provider through raw, so every lookup goes back to that
 * provider. It wraps the VerifyHandler provider in DoubleCheck.lazy so it is resolved once on
 * first use, and it resolves ToMainActivityCore and LoginUi immediately. get() calls
 * provideInstance for a new presenter each time, create builds the factory, and
 * newPasswordLoginPresenter accepts arguments that are already prepared.
 */
package com.teldafen.mobile.yyanchor.login.presenter;

import android.support.v4.app.FragmentActivity;

import com.teldafen.mobile.magnet.core.verify.VerifyHandler;
import com.teldafen.mobile.yyanchor.core.activity.ToMainActivityCore;
import com.teldafen.mobile.yyanchor.login.ui.LoginUi;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordLoginPresenter_Factory implements Factory<PasswordLoginPresenter> {
    private final Provider<FragmentActivity> contextProvider;

    /**
     * Only ever wrapped lazily, so building a presenter does not create a VerifyHandler until the
     * presenter asks for one.
     */
    private final Provider<VerifyHandler> loginVerifyHandlerProvider;

    private final Provider<ToMainActivityCore> toMainActivityProvider;

    private final Provider<LoginUi> uiProvider;

    public PasswordLoginPresenter_Factory(Provider<FragmentActivity> contextProvider, Provider<VerifyHandler> loginVerifyHandlerProvider, Provider<ToMainActivityCore> toMainActivityProvider, Provider<LoginUi> uiProvider) {
        this.contextProvider = contextProvider;
        this.loginVerifyHandlerProvider = loginVerifyHandlerProvider;
        this.toMainActivityProvider = toMainActivityProvider;
        this.uiProvider = uiProvider;
    }

    @Override
    public PasswordLoginPresenter get() {
        return provideInstance(contextProvider, loginVerifyHandlerProvider, toMainActivityProvider, uiProvider);
    }

    public static PasswordLoginPresenter provideInstance(Provider<FragmentActivity> contextProvider, Provider<VerifyHandler> loginVerifyHandlerProvider, Provider<ToMainActivityCore> toMainActivityProvider, Provider<LoginUi> uiProvider) {
        // This call mixes three styles of dependency: a raw Provider for the activity, a cached
        // Lazy for the verify handler and direct instances for the other two. The constructor's
        // parameter types must keep matching this mix.
        return new PasswordLoginPresenter(contextProvider, DoubleCheck.lazy(loginVerifyHandlerProvider), toMainActivityProvider.get(), uiProvider.get());
    }

    public static PasswordLoginPresenter_Factory create(Provider<FragmentActivity> contextProvider, Provider<VerifyHandler> loginVerifyHandlerProvider, Provider<ToMainActivityCore> toMainActivityProvider, Provider<LoginUi> uiProvider) {
        return new PasswordLoginPresenter_Factory(contextProvider, loginVerifyHandlerProvider, toMainActivityProvider, uiProvider);
    }

    public static PasswordLoginPresenter newPasswordLoginPresenter(Provider<FragmentActivity> context, Lazy<VerifyHandler> loginVerifyHandler, ToMainActivityCore toMainActivity, LoginUi ui) {
        return new PasswordLoginPresenter(context, loginVerifyHandler, toMainActivity, ui);
    }
}
