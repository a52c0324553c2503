/*
 * Provides a LoginPresenter backed by a PhoneNumLoginPresenter. get draws the delegate from its
 * provider and calls LoginModule.phoneNumLoginPresenter with it. create builds the factory from a
 * module and a provider. The static proxy performs the module call alone, for callers that already
 * hold a delegate.
 */
package com.teldafen.mobile.yyanchor.login.di;

import com.teldafen.mobile.yyanchor.login.presenter.LoginPresenter;
import com.teldafen.mobile.yyanchor.login.presenter.PhoneNumLoginPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_PhoneNumLoginPresenterFactory
    implements Factory<LoginPresenter> {
  private final LoginModule module;

  private final Provider<PhoneNumLoginPresenter> delegateProvider;

  public LoginModule_PhoneNumLoginPresenterFactory(
      LoginModule module, Provider<PhoneNumLoginPresenter> delegateProvider) {
    this.module = module;
    this.delegateProvider = delegateProvider;
  }

  @Override
  public LoginPresenter get() {
    return provideInstance(module, delegateProvider);
  }

  public static LoginPresenter provideInstance(
      LoginModule module, Provider<PhoneNumLoginPresenter> delegateProvider) {
    return proxyPhoneNumLoginPresenter(module, delegateProvider.get());
  }

  public static LoginModule_PhoneNumLoginPresenterFactory create(
      LoginModule module, Provider<PhoneNumLoginPresenter> delegateProvider) {
    return new LoginModule_PhoneNumLoginPresenterFactory(module, delegateProvider);
  }

  public static LoginPresenter proxyPhoneNumLoginPresenter(
      LoginModule instance, PhoneNumLoginPresenter delegate) {
    // The result is checked: a null from phoneNumLoginPresenter throws a NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(
        instance.phoneNumLoginPresenter(delegate),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
