/*
 * Sets the presenter and back-press handler fields on a LoginFragment that already exists.
 * injectMembers pulls one value from each stored provider and assigns it through the static inject
 * methods, presenter first and then the handler. Those static methods can also be called on their
 * own to set a single field. The fields are assigned directly, so they must not be private.
 */
package com.teldafen.mobile.yyanchor.login.ui;

import com.teldafen.mobile.yyanchor.login.presenter.BackPressHandler;
import com.teldafen.mobile.yyanchor.login.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
    private final Provider<LoginPresenter> presenterProvider;

    private final Provider<BackPressHandler> backPressHandlerProvider;

    public LoginFragment_MembersInjector(Provider<LoginPresenter> presenterProvider, Provider<BackPressHandler> backPressHandlerProvider) {
        this.presenterProvider = presenterProvider;
        this.backPressHandlerProvider = backPressHandlerProvider;
    }

    public static MembersInjector<LoginFragment> create(Provider<LoginPresenter> presenterProvider, Provider<BackPressHandler> backPressHandlerProvider) {
        return new LoginFragment_MembersInjector(presenterProvider, backPressHandlerProvider);
    }

    @Override
    public void injectMembers(LoginFragment instance) {
        // Both providers are queried on every call, so injecting twice replaces both fields with
        // whatever the providers return at that moment.
        injectPresenter(instance, presenterProvider.get());
        injectBackPressHandler(instance, backPressHandlerProvider.get());
    }

    public static void injectPresenter(LoginFragment instance, LoginPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectBackPressHandler(LoginFragment instance, BackPressHandler backPressHandler) {
        instance.backPressHandler = backPressHandler;
    }
}
