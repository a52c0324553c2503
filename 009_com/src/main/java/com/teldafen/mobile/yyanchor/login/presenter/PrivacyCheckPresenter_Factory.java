/*
 * Builds PrivacyCheckPresenter instances that combine a lazily resolved activity, a
 * PasswordLoginPresenter and a LoginUi. provideInstance wraps the activity provider in
 * DoubleCheck.lazy and pulls the other two dependencies at construction time. get() delegates
 * there and yields a new presenter per call. create wraps the three providers, and
 * newPrivacyCheckPresenter takes values already in hand.
 */
package com.teldafen.mobile.yyanchor.login.presenter;

import android.support.v4.app.FragmentActivity;

import com.teldafen.mobile.yyanchor.login.ui.LoginUi;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrivacyCheckPresenter_Factory implements Factory<PrivacyCheckPresenter> {
    private final Provider<FragmentActivity> contextProvider;

    /**
     * Resolved eagerly, so any work this provider does runs every time a PrivacyCheckPresenter is
     * built.
     */
    private final Provider<PasswordLoginPresenter> passwordLoginProvider;

    private final Provider<LoginUi> uiProvider;

    public PrivacyCheckPresenter_Factory(Provider<FragmentActivity> contextProvider, Provider<PasswordLoginPresenter> passwordLoginProvider, Provider<LoginUi> uiProvider) {
        this.contextProvider = contextProvider;
        this.passwordLoginProvider = passwordLoginProvider;
        this.uiProvider = uiProvider;
    }

    @Override
    public PrivacyCheckPresenter get() {
        return provideInstance(contextProvider, passwordLoginProvider, uiProvider);
    }

    public static PrivacyCheckPresenter provideInstance(Provider<FragmentActivity> contextProvider, Provider<PasswordLoginPresenter> passwordLoginProvider, Provider<LoginUi> uiProvider) {
        // If the password login provider builds a fresh object on each call, this presenter and
        // one from AccountListPresenter_Factory hold separate PasswordLoginPresenter instances.
        return new PrivacyCheckPresenter(DoubleCheck.lazy(contextProvider), passwordLoginProvider.get(), uiProvider.get());
    }

    public static PrivacyCheckPresenter_Factory create(Provider<FragmentActivity> contextProvider, Provider<PasswordLoginPresenter> passwordLoginProvider, Provider<LoginUi> uiProvider) {
        return new PrivacyCheckPresenter_Factory(contextProvider, passwordLoginProvider, uiProvider);
    }

    public static PrivacyCheckPresenter newPrivacyCheckPresenter(Lazy<FragmentActivity> context, PasswordLoginPresenter passwordLogin, LoginUi ui) {
        return new PrivacyCheckPresenter(context, passwordLogin, ui);
    }
}
