/*
 * Exposes an AccountListPresenter as a LoginPresenter. get resolves the AccountListPresenter
 * provider and hands the instance to LoginModule.accountListPresenter, whose result is returned.
 * The factory keeps no instance of its own, so each get repeats both steps.
 */
package com.teldafen.mobile.yyanchor.login.di;

import com.teldafen.mobile.yyanchor.login.presenter.AccountListPresenter;
import com.teldafen.mobile.yyanchor.login.presenter.LoginPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_AccountListPresenterFactory
    implements Factory<LoginPresenter> {
  private final LoginModule module;

  private final Provider<AccountListPresenter> delegateProvider;

  public LoginModule_AccountListPresenterFactory(
      LoginModule module, Provider<AccountListPresenter> delegateProvider) {
    this.module = module;
    this.delegateProvider = delegateProvider;
  }

  @Override
  public LoginPresenter get() {
    return provideInstance(module, delegateProvider);
  }

  public static LoginPresenter provideInstance(
      LoginModule module, Provider<AccountListPresenter> delegateProvider) {
    return proxyAccountListPresenter(module, delegateProvider.get());
  }

  public static LoginModule_AccountListPresenterFactory create(
      LoginModule module, Provider<AccountListPresenter> delegateProvider) {
    return new LoginModule_AccountListPresenterFactory(module, delegateProvider);
  }

  /**
   * Static so the same conversion can run with a ready delegate and no provider. A null from the
   * module method raises a NullPointerException with the message shown rather than being returned.
   */
  public static LoginPresenter proxyAccountListPresenter(
      LoginModule instance, AccountListPresenter delegate) {
    return Preconditions.checkNotNull(
        instance.accountListPresenter(delegate),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
