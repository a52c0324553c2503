/*
 * Provides the LoginUi for a LoginFragment. get resolves the fragment from its provider, passes it
 * to LoginModule.ui and returns the result. Unlike the context factory, which also takes the
 * fragment, this one requires a non-null answer.
 */
package com.teldafen.mobile.yyanchor.login.di;

import com.teldafen.mobile.yyanchor.login.ui.LoginFragment;
import com.teldafen.mobile.yyanchor.login.ui.LoginUi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_UiFactory implements Factory<LoginUi> {
  private final LoginModule module;

  private final Provider<LoginFragment> fragmentProvider;

  public LoginModule_UiFactory(
      LoginModule module, Provider<LoginFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public LoginUi get() {
    return provideInstance(module, fragmentProvider);
  }

  public static LoginUi provideInstance(
      LoginModule module, Provider<LoginFragment> fragmentProvider) {
    return proxyUi(module, fragmentProvider.get());
  }

  public static LoginModule_UiFactory create(
      LoginModule module, Provider<LoginFragment> fragmentProvider) {
    return new LoginModule_UiFactory(module, fragmentProvider);
  }

  public static LoginUi proxyUi(LoginModule instance, LoginFragment fragment) {
    // A null from ui throws a NullPointerException with this message, so a LoginUi consumer never
    // sees null from this factory.
    return Preconditions.checkNotNull(
        instance.ui(fragment),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
