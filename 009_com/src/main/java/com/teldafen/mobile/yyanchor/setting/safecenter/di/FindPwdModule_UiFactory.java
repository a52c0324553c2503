/*
 * Produces the SafeCenterUi.FindPwdUi by handing the SafeCenterActivity from activityProvider to
 * FindPwdModule.ui. Both get and provideInstance go through proxyUi, so the single null check
 * there guards all paths. Nothing is stored beyond the module and provider.
 */
package com.teldafen.mobile.yyanchor.setting.safecenter.di;

import com.teldafen.mobile.yyanchor.setting.safecenter.ui.SafeCenterActivity;
import com.teldafen.mobile.yyanchor.setting.safecenter.ui.SafeCenterUi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FindPwdModule_UiFactory implements Factory<SafeCenterUi.FindPwdUi> {
  private final FindPwdModule module;

  private final Provider<SafeCenterActivity> activityProvider;

  public FindPwdModule_UiFactory(FindPwdModule module, Provider<SafeCenterActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public SafeCenterUi.FindPwdUi get() {
    return proxyUi(module, activityProvider.get());
  }

  public static SafeCenterUi.FindPwdUi provideInstance(FindPwdModule module,
      Provider<SafeCenterActivity> activityProvider) {
    return proxyUi(module, activityProvider.get());
  }

  public static FindPwdModule_UiFactory create(FindPwdModule module,
      Provider<SafeCenterActivity> activityProvider) {
    return new FindPwdModule_UiFactory(module, activityProvider);
  }

  /**
   * Throws a NullPointerException with this message if the module's ui method yields null.
   */
  public static SafeCenterUi.FindPwdUi proxyUi(FindPwdModule instance, SafeCenterActivity activity) {
    return Preconditions.checkNotNull(instance.ui(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
