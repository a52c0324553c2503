/*
 * Builds the SafeCenterUi.BindPhoneUi for a screen by passing the SafeCenterActivity from
 * activityProvider to BindPhoneModule.ui. Both get and provideInstance route through proxyUi, so
 * its null check covers every path, and a fresh activity lookup happens on each call.
 */
package com.teldafen.mobile.yyanchor.setting.safecenter.di;

import com.teldafen.mobile.yyanchor.setting.safecenter.ui.SafeCenterActivity;
import com.teldafen.mobile.yyanchor.setting.safecenter.ui.SafeCenterUi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BindPhoneModule_UiFactory implements Factory<SafeCenterUi.BindPhoneUi> {
  private final BindPhoneModule module;

  private final Provider<SafeCenterActivity> activityProvider;

  public BindPhoneModule_UiFactory(BindPhoneModule module,
      Provider<SafeCenterActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public SafeCenterUi.BindPhoneUi get() {
    return proxyUi(module, activityProvider.get());
  }

  public static SafeCenterUi.BindPhoneUi provideInstance(BindPhoneModule module,
      Provider<SafeCenterActivity> activityProvider) {
    return proxyUi(module, activityProvider.get());
  }

  public static BindPhoneModule_UiFactory create(BindPhoneModule module,
      Provider<SafeCenterActivity> activityProvider) {
    return new BindPhoneModule_UiFactory(module, activityProvider);
  }

  /**
   * Fails fast with a NullPointerException and this message when the module's ui method returns
   * null, instead of letting a null view interface be injected.
   */
  public static SafeCenterUi.BindPhoneUi proxyUi(BindPhoneModule instance, SafeCenterActivity activity) {
    return Preconditions.checkNotNull(instance.ui(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
