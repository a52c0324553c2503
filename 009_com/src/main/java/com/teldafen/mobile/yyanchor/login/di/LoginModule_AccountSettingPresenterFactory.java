/*
 * Turns an AccountSettingPresenter into a LoginPresenter. get pulls the delegate from its
 * provider, passes it to LoginModule.accountSettingPresenter and returns that result. Nothing is
 * cached in this class, so the delegate's lifetime is set by how its provider is scoped.
 */
package com.teldafen.mobile.yyanchor.login.di;

import com.teldafen.mobile.yyanchor.login.presenter.AccountSettingPresenter;
import com.teldafen.mobile.yyanchor.login.presenter.LoginPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_AccountSettingPresenterFactory
    implements Factory<LoginPresenter> {
  private final LoginModule module;

  private final Provider<AccountSettingPresenter> delegateProvider;

  public LoginModule_AccountSettingPresenterFactory(
      LoginModule module, Provider<AccountSettingPresenter> delegateProvider) {
    this.module = module;
    this.delegateProvider = delegateProvider;
  }

  @Override
  public LoginPresenter get() {
    return provideInstance(module, delegateProvider);
  }

  public static LoginPresenter provideInstance(
      LoginModule module, Provider<AccountSettingPresenter> delegateProvider) {
    // The delegate is fetched before the module method runs, so any failure while building it
    // surfaces here, ahead of the null check.
    return proxyAccountSettingPresenter(module, delegateProvider.get());
  }

  public static LoginModule_AccountSettingPresenterFactory create(
      LoginModule module, Provider<AccountSettingPresenter> delegateProvider) {
    return new LoginModule_AccountSettingPresenterFactory(module, delegateProvider);
  }

  public static LoginPresenter proxyAccountSettingPresenter(
      LoginModule instance, AccountSettingPresenter delegate) {
    // Non-null is enforced: a null from accountSettingPresenter throws a NullPointerException with
    // the message below.
    return Preconditions.checkNotNull(
        instance.accountSettingPresenter(delegate),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
