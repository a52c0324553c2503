/*
 * Yields the FragmentActivity for a LoginFragment. get takes the fragment from its provider and
 * passes it to LoginModule.context. Every method here is marked Nullable and none checks the
 * result, so a null from the module method goes back to the caller unchanged.
 */
package com.teldafen.mobile.yyanchor.login.di;

import android.support.v4.app.FragmentActivity;

import com.teldafen.mobile.yyanchor.login.ui.LoginFragment;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.jetbrains.annotations.Nullable;

public final class LoginModule_ContextFactory implements Factory<FragmentActivity> {
  private final LoginModule module;

  private final Provider<LoginFragment> fragmentProvider;

  public LoginModule_ContextFactory(
      LoginModule module, Provider<LoginFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  @Nullable
  public FragmentActivity get() {
    return provideInstance(module, fragmentProvider);
  }

  @Nullable
  public static FragmentActivity provideInstance(
      LoginModule module, Provider<LoginFragment> fragmentProvider) {
    return proxyContext(module, fragmentProvider.get());
  }

  public static LoginModule_ContextFactory create(
      LoginModule module, Provider<LoginFragment> fragmentProvider) {
    return new LoginModule_ContextFactory(module, fragmentProvider);
  }

  /**
   * Unlike the presenter factories, no checkNotNull wraps this call, so anything that consumes
   * this value must accept null.
   */
  @Nullable
  public static FragmentActivity proxyContext(LoginModule instance, LoginFragment fragment) {
    return instance.context(fragment);
  }
}
