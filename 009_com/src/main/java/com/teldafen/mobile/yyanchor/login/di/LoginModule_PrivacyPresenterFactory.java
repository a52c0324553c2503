/*
 * Supplies a PrivacyCheckPresenter typed as LoginPresenter. get fetches the delegate from its
 * provider and passes it to LoginModule.privacyPresenter, whose return value goes to the caller.
 * Only the module and the provider are held, so each get call repeats the provider lookup.
 */
package com.teldafen.mobile.yyanchor.login.di;

import com.teldafen.mobile.yyanchor.login.presenter.LoginPresenter;
import com.teldafen.mobile.yyanchor.login.presenter.PrivacyCheckPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_PrivacyPresenterFactory
    implements Factory<LoginPresenter> {
  private final LoginModule module;

  private final Provider<PrivacyCheckPresenter> delegateProvider;

  public LoginModule_PrivacyPresenterFactory(
      LoginModule module, Provider<PrivacyCheckPresenter> delegateProvider) {
    this.module = module;
    this.delegateProvider = delegateProvider;
  }

  @Override
  public LoginPresenter get() {
    return provideInstance(module, delegateProvider);
  }

  public static LoginPresenter provideInstance(
      LoginModule module, Provider<PrivacyCheckPresenter> delegateProvider) {
    return proxyPrivacyPresenter(module, delegateProvider.get());
  }

  public static LoginModule_PrivacyPresenterFactory create(
      LoginModule module, Provider<PrivacyCheckPresenter> delegateProvider) {
    return new LoginModule_PrivacyPresenterFactory(module, delegateProvider);
  }

  public static LoginPresenter proxyPrivacyPresenter(
      LoginModule instance, PrivacyCheckPresenter delegate) {
    // The module method may not yield null, and if it does, a NullPointerException with this
    // message is thrown.
    return Preconditions.checkNotNull(
        instance.privacyPresenter(delegate),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
