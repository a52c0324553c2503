/*
 * Supplies the KickOffWhiteList from LoginKickOffModule.interceptAnchorLiveActivity, which needs
 * no other dependency, so the factory holds only the module. get, provideInstance and the proxy
 * each pass the module straight down.
 */
package com.teldafen.mobile.yyanchor.login.di;

import com.teldafen.mobile.yyanchor.login.model.YYAnchorKickOffHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginKickOffModule_InterceptAnchorLiveActivityFactory
    implements Factory<YYAnchorKickOffHandler.KickOffWhiteList> {
  private final LoginKickOffModule module;

  public LoginKickOffModule_InterceptAnchorLiveActivityFactory(LoginKickOffModule module) {
    this.module = module;
  }

  @Override
  public YYAnchorKickOffHandler.KickOffWhiteList get() {
    return provideInstance(module);
  }

  public static YYAnchorKickOffHandler.KickOffWhiteList provideInstance(LoginKickOffModule module) {
    return proxyInterceptAnchorLiveActivity(module);
  }

  public static LoginKickOffModule_InterceptAnchorLiveActivityFactory create(
      LoginKickOffModule module) {
    return new LoginKickOffModule_InterceptAnchorLiveActivityFactory(module);
  }

  public static YYAnchorKickOffHandler.KickOffWhiteList proxyInterceptAnchorLiveActivity(
      LoginKickOffModule instance) {
    // Each get calls the module method again, with no caching here, and a null result throws a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.interceptAnchorLiveActivity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
