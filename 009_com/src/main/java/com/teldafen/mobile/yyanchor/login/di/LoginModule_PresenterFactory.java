/*
 * Produces one LoginPresenter from a whole set of them. get resolves the Set<LoginPresenter>
 * provider, passes the set to LoginModule.presenter and returns its result. The set is handed over
 * as resolved, so its contents are whatever that provider yields.
 */
package com.teldafen.mobile.yyanchor.login.di;

import com.teldafen.mobile.yyanchor.login.presenter.LoginPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class LoginModule_PresenterFactory implements Factory<LoginPresenter> {
  private final LoginModule module;

  private final Provider<Set<LoginPresenter>> delegateProvider;

  public LoginModule_PresenterFactory(
      LoginModule module, Provider<Set<LoginPresenter>> delegateProvider) {
    this.module = module;
    this.delegateProvider = delegateProvider;
  }

  @Override
  public LoginPresenter get() {
    return provideInstance(module, delegateProvider);
  }

  public static LoginPresenter provideInstance(
      LoginModule module, Provider<Set<LoginPresenter>> delegateProvider) {
    return proxyPresenter(module, delegateProvider.get());
  }

  public static LoginModule_PresenterFactory create(
      LoginModule module, Provider<Set<LoginPresenter>> delegateProvider) {
    return new LoginModule_PresenterFactory(module, delegateProvider);
  }

  public static LoginPresenter proxyPresenter(
      LoginModule instance, Set<LoginPresenter> delegate) {
    // Whatever presenter reduces the set to must be non-null, and a null throws a
    // NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        instance.presenter(delegate),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
