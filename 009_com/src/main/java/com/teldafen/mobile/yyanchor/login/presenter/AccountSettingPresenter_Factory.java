/*
 * Produces AccountSettingPresenter instances from an activity provider and a LoginUi provider.
 * provideInstance resolves the UI immediately but wraps the activity provider with
 * DoubleCheck.lazy. The activity is therefore looked up only on first access and then reused.
 * create builds the factory itself, while newAccountSettingPresenter takes an existing Lazy and
 * UI.
 */
package com.teldafen.mobile.yyanchor.login.presenter;

import android.support.v4.app.FragmentActivity;

import com.teldafen.mobile.yyanchor.login.ui.LoginUi;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountSettingPresenter_Factory implements Factory<AccountSettingPresenter> {
    private final Provider<FragmentActivity> contextProvider;

    private final Provider<LoginUi> uiProvider;

    public AccountSettingPresenter_Factory(Provider<FragmentActivity> contextProvider, Provider<LoginUi> uiProvider) {
        this.contextProvider = contextProvider;
        this.uiProvider = uiProvider;
    }

    @Override
    public AccountSettingPresenter get() {
        return provideInstance(contextProvider, uiProvider);
    }

    public static AccountSettingPresenter provideInstance(Provider<FragmentActivity> contextProvider, Provider<LoginUi> uiProvider) {
        // A fresh Lazy is made for every presenter, so two presenters from this factory do not
        // share a cached activity.
        return new AccountSettingPresenter(DoubleCheck.lazy(contextProvider), uiProvider.get());
    }

    public static AccountSettingPresenter_Factory create(Provider<FragmentActivity> contextProvider, Provider<LoginUi> uiProvider) {
        return new AccountSettingPresenter_Factory(contextProvider, uiProvider);
    }

    public static AccountSettingPresenter newAccountSettingPresenter(Lazy<FragmentActivity> context, LoginUi ui) {
        return new AccountSettingPresenter(context, ui);
    }
}
