/*
 * Supplies a VerifyHandler built from a FragmentActivity. get resolves the activity from its
 * provider and hands it to LoginModule.verifyHandler. Both the input and the output may be null
 * here, since nothing checks either before or after the module call.
 */
package com.teldafen.mobile.yyanchor.login.di;

import android.support.v4.app.FragmentActivity;

import com.teldafen.mobile.magnet.core.verify.VerifyHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.jetbrains.annotations.Nullable;

public final class LoginModule_VerifyHandlerFactory implements Factory<VerifyHandler> {
  private final LoginModule module;

  private final Provider<FragmentActivity> contextProvider;

  public LoginModule_VerifyHandlerFactory(
      LoginModule module, Provider<FragmentActivity> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  @Nullable
  public VerifyHandler get() {
    return provideInstance(module, contextProvider);
  }

  @Nullable
  public static VerifyHandler provideInstance(
      LoginModule module, Provider<FragmentActivity> contextProvider) {
    return proxyVerifyHandler(module, contextProvider.get());
  }

  public static LoginModule_VerifyHandlerFactory create(
      LoginModule module, Provider<FragmentActivity> contextProvider) {
    return new LoginModule_VerifyHandlerFactory(module, contextProvider);
  }

  @Nullable
  public static VerifyHandler proxyVerifyHandler(
      LoginModule instance, FragmentActivity context) {
    // The activity is passed on even if null and the handler is returned unchecked, so callers
    // must treat a missing VerifyHandler as a normal outcome.
    return instance.verifyHandler(context);
  }
}
