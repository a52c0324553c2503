/*
 * Builds AccountListPresenter instances on demand from three injected providers. get() delegates
 * to provideInstance, which resolves the login presenter and the UI right away. It passes the
 * activity provider through unresolved, so the presenter itself decides when to fetch the
 * activity. create wraps the providers in a reusable factory, and newAccountListPresenter serves
 * callers that already hold resolved dependencies.
 */
package com.teldafen.mobile.yyanchor.login.presenter;

import android.support.v4.app.FragmentActivity;

import com.teldafen.mobile.yyanchor.login.ui.LoginUi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountListPresenter_Factory implements Factory<AccountListPresenter> {
    /**
     * Kept as a Provider and handed to the presenter as-is, never resolved inside this factory.
     */
    private final Provider<FragmentActivity> contextProvider;

    private final Provider<PasswordLoginPresenter> loginPresenterProvider;

    private final Provider<LoginUi> uiProvider;

    public AccountListPresenter_Factory(Provider<FragmentActivity> contextProvider, Provider<PasswordLoginPresenter> loginPresenterProvider, Provider<LoginUi> uiProvider) {
        this.contextProvider = contextProvider;
        this.loginPresenterProvider = loginPresenterProvider;
        this.uiProvider = uiProvider;
    }

    /**
     * Each call builds a new presenter, and nothing is cached between calls.
     */
    @Override
    public AccountListPresenter get() {
        return provideInstance(contextProvider, loginPresenterProvider, uiProvider);
    }

    public static AccountListPresenter provideInstance(Provider<FragmentActivity> contextProvider, Provider<PasswordLoginPresenter> loginPresenterProvider, Provider<LoginUi> uiProvider) {
        // The PasswordLoginPresenter and LoginUi providers are each queried once for every
        // presenter built here.
        return new AccountListPresenter(contextProvider, loginPresenterProvider.get(), uiProvider.get());
    }

    public static AccountListPresenter_Factory create(Provider<FragmentActivity> contextProvider, Provider<PasswordLoginPresenter> loginPresenterProvider, Provider<LoginUi> uiProvider) {
        return new AccountListPresenter_Factory(contextProvider, loginPresenterProvider, uiProvider);
    }

    public static AccountListPresenter newAccountListPresenter(Provider<FragmentActivity> context, PasswordLoginPresenter loginPresenter, LoginUi ui) {
        return new AccountListPresenter(context, loginPresenter, ui);
    }
}
