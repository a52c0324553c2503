/*
 * Supplies ToMainActivityCore from LoginModule.toMainActivity, which takes no inputs, so the
 * factory keeps only the module.
 */
package com.teldafen.mobile.yyanchor.login.di;

import com.teldafen.mobile.yyanchor.core.activity.ToMainActivityCore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_ToMainActivityFactory
    implements Factory<ToMainActivityCore> {
  private final LoginModule module;

  public LoginModule_ToMainActivityFactory(LoginModule module) {
    this.module = module;
  }

  @Override
  public ToMainActivityCore get() {
    return provideInstance(module);
  }

  public static ToMainActivityCore provideInstance(LoginModule module) {
    return proxyToMainActivity(module);
  }

  public static LoginModule_ToMainActivityFactory create(LoginModule module) {
    return new LoginModule_ToMainActivityFactory(module);
  }

  public static ToMainActivityCore proxyToMainActivity(LoginModule instance) {
    // Each get calls the module again, and a null result throws a NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        instance.toMainActivity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
