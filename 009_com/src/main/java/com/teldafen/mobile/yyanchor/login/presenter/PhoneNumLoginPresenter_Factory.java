/*
 * Supplies PhoneNumLoginPresenter instances built from an activity provider and a LoginUi
 * provider. The UI is fetched when the presenter is constructed. The activity sits behind
 * DoubleCheck.lazy, is resolved only on first access and is then reused for that presenter. get()
 * and provideInstance return a new presenter every time, while create and
 * newPhoneNumLoginPresenter build the factory or build from prepared values.
 */
package com.teldafen.mobile.yyanchor.login.presenter;

import android.support.v4.app.FragmentActivity;

import com.teldafen.mobile.yyanchor.login.ui.LoginUi;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneNumLoginPresenter_Factory implements Factory<PhoneNumLoginPresenter> {
    private final Provider<FragmentActivity> contextProvider;

    private final Provider<LoginUi> uiProvider;

    public PhoneNumLoginPresenter_Factory(Provider<FragmentActivity> contextProvider, Provider<LoginUi> uiProvider) {
        this.contextProvider = contextProvider;
        this.uiProvider = uiProvider;
    }

    @Override
    public PhoneNumLoginPresenter get() {
        return provideInstance(contextProvider, uiProvider);
    }

    public static PhoneNumLoginPresenter provideInstance(Provider<FragmentActivity> contextProvider, Provider<LoginUi> uiProvider) {
        // uiProvider is queried once per presenter, and whether presenters share a UI depends on
        // that provider.
        return new PhoneNumLoginPresenter(DoubleCheck.lazy(contextProvider), uiProvider.get());
    }

    public static PhoneNumLoginPresenter_Factory create(Provider<FragmentActivity> contextProvider, Provider<LoginUi> uiProvider) {
        return new PhoneNumLoginPresenter_Factory(contextProvider, uiProvider);
    }

    public static PhoneNumLoginPresenter newPhoneNumLoginPresenter(Lazy<FragmentActivity> context, LoginUi ui) {
        return new PhoneNumLoginPresenter(context, ui);
    }
}
