/*
 * Produces the SafeCenterUi.ViolationQueryUi by handing the SafeCenterActivity from
 * activityProvider to ViolationQueryModule.ui. Both get and provideInstance route through proxyUi,
 * so the null check there guards every path. The factory keeps only the module and provider, so
 * each get looks up the activity again.
 */
package com.teldafen.mobile.yyanchor.setting.safecenter.di;

import com.teldafen.mobile.yyanchor.setting.safecenter.ui.SafeCenterActivity;
import com.teldafen.mobile.yyanchor.setting.safecenter.ui.SafeCenterUi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViolationQueryModule_UiFactory implements Factory<SafeCenterUi.ViolationQueryUi> {
  private final ViolationQueryModule module;

  private final Provider<SafeCenterActivity> activityProvider;

  public ViolationQueryModule_UiFactory(ViolationQueryModule module,
      Provider<SafeCenterActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public SafeCenterUi.ViolationQueryUi get() {
    return proxyUi(module, activityProvider.get());
  }

  public static SafeCenterUi.ViolationQueryUi provideInstance(ViolationQueryModule module,
      Provider<SafeCenterActivity> activityProvider) {
    return proxyUi(module, activityProvider.get());
  }

  public static ViolationQueryModule_UiFactory create(ViolationQueryModule module,
      Provider<SafeCenterActivity> activityProvider) {
    return new ViolationQueryModule_UiFactory(module, activityProvider);
  }

  /**
   * Throws a NullPointerException with this message if the module's ui method returns null, so a
   * null view interface is never injected.
   */
  public static SafeCenterUi.ViolationQueryUi proxyUi(ViolationQueryModule instance, SafeCenterActivity activity) {
    return Preconditions.checkNotNull(instance.ui(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
