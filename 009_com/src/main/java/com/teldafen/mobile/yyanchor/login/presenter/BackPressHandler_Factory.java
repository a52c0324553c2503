/*
 * Builds BackPressHandler instances from a ToMainActivityCore provider and an activity provider.
 * Each get() goes through provideInstance, which fetches the ToMainActivityCore at construction
 * time. The activity stays behind DoubleCheck.lazy, so it is resolved on first use and then cached
 * for that handler. create wraps the providers, and newBackPressHandler constructs directly from
 * resolved values.
 */
package com.teldafen.mobile.yyanchor.login.presenter;

import android.support.v4.app.FragmentActivity;

import com.teldafen.mobile.yyanchor.core.activity.ToMainActivityCore;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackPressHandler_Factory implements Factory<BackPressHandler> {
    private final Provider<ToMainActivityCore> toMainActivityProvider;

    private final Provider<FragmentActivity> contextProvider;

    public BackPressHandler_Factory(Provider<ToMainActivityCore> toMainActivityProvider, Provider<FragmentActivity> contextProvider) {
        this.toMainActivityProvider = toMainActivityProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public BackPressHandler get() {
        return provideInstance(toMainActivityProvider, contextProvider);
    }

    public static BackPressHandler provideInstance(Provider<ToMainActivityCore> toMainActivityProvider, Provider<FragmentActivity> contextProvider) {
        // ToMainActivityCore is fetched eagerly here, so any failure in its provider surfaces when
        // the handler is built rather than later inside the handler.
        return new BackPressHandler(toMainActivityProvider.get(), DoubleCheck.lazy(contextProvider));
    }

    public static BackPressHandler_Factory create(Provider<ToMainActivityCore> toMainActivityProvider, Provider<FragmentActivity> contextProvider) {
        return new BackPressHandler_Factory(toMainActivityProvider, contextProvider);
    }

    public static BackPressHandler newBackPressHandler(ToMainActivityCore toMainActivity, Lazy<FragmentActivity> context) {
        return new BackPressHandler(toMainActivity, context);
    }
}
