/*
 * Offers a PasswordLoginPresenter under the LoginPresenter type by way of
 * LoginModule.magnetPresenter. get resolves the delegate from its provider, hands it to the module
 * method and returns what comes back. The factory builds nothing itself and caches nothing between
 * calls.
 */
package com.teldafen.mobile.yyanchor.login.di;

import com.teldafen.mobile.yyanchor.login.presenter.LoginPresenter;
import com.teldafen.mobile.yyanchor.login.presenter.PasswordLoginPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_MagnetPresenterFactory
    implements Factory<LoginPresenter> {
  private final LoginModule module;

  private final Provider<PasswordLoginPresenter> delegateProvider;

  public LoginModule_MagnetPresenterFactory(
      LoginModule module, Provider<PasswordLoginPresenter> delegateProvider) {
    this.module = module;
    this.delegateProvider = delegateProvider;
  }

  @Override
  public LoginPresenter get() {
    return provideInstance(module, delegateProvider);
  }

  public static LoginPresenter provideInstance(
      LoginModule module, Provider<PasswordLoginPresenter> delegateProvider) {
    // The delegate is resolved first and then passed on, so the module method receives an already
    // built instance rather than a provider.
    return proxyMagnetPresenter(module, delegateProvider.get());
  }

  public static LoginModule_MagnetPresenterFactory create(
      LoginModule module, Provider<PasswordLoginPresenter> delegateProvider) {
    return new LoginModule_MagnetPresenterFactory(module, delegateProvider);
  }

  public static LoginPresenter proxyMagnetPresenter(
      LoginModule instance, PasswordLoginPresenter delegate) {
    // A null here throws a NullPointerException with the message below instead of reaching the
    // caller.
    return Preconditions.checkNotNull(
        instance.magnetPresenter(delegate),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
