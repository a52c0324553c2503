/*
 * Supplies a LoginKickOffHandler by taking a YYAnchorKickOffHandler from its provider and passing
 * it to LoginKickOffModule.handler. get delegates to provideInstance, which resolves the provider
 * and calls proxyHandler. create and the static methods let callers build the factory or run the
 * same steps without an instance.
 */
package com.teldafen.mobile.yyanchor.login.di;

import com.teldafen.mobile.yyanchor.login.model.YYAnchorKickOffHandler;
import com.yymobile.core.auth.LoginKickOffHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginKickOffModule_HandlerFactory implements Factory<LoginKickOffHandler> {
  private final LoginKickOffModule module;

  private final Provider<YYAnchorKickOffHandler> implProvider;

  public LoginKickOffModule_HandlerFactory(
      LoginKickOffModule module, Provider<YYAnchorKickOffHandler> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public LoginKickOffHandler get() {
    return provideInstance(module, implProvider);
  }

  public static LoginKickOffHandler provideInstance(
      LoginKickOffModule module, Provider<YYAnchorKickOffHandler> implProvider) {
    // The provider is resolved on every call, so whether the same impl comes back each time
    // depends on how that provider is scoped.
    return proxyHandler(module, implProvider.get());
  }

  public static LoginKickOffModule_HandlerFactory create(
      LoginKickOffModule module, Provider<YYAnchorKickOffHandler> implProvider) {
    return new LoginKickOffModule_HandlerFactory(module, implProvider);
  }

  public static LoginKickOffHandler proxyHandler(
      LoginKickOffModule instance, YYAnchorKickOffHandler impl) {
    // A null from handler fails here with a NullPointerException carrying this message, so callers
    // never receive null.
    return Preconditions.checkNotNull(
        instance.handler(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
