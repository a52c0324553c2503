/*
 * Produces the SafeCenterUi.RealNameUi by passing the SafeCenterActivity from activityProvider to
 * RealNameModule.ui. Both get and provideInstance route through proxyUi, so the null check there
 * covers every path, and the activity is fetched again on each call.
 */
package com.teldafen.mobile.yyanchor.setting.safecenter.di;

import com.teldafen.mobile.yyanchor.setting.safecenter.ui.SafeCenterActivity;
import com.teldafen.mobile.yyanchor.setting.safecenter.ui.SafeCenterUi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RealNameModule_UiFactory implements Factory<SafeCenterUi.RealNameUi> {
  private final RealNameModule module;

  private final Provider<SafeCenterActivity> activityProvider;

  public RealNameModule_UiFactory(RealNameModule module,
      Provider<SafeCenterActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public SafeCenterUi.RealNameUi get() {
    return proxyUi(module, activityProvider.get());
  }

  public static SafeCenterUi.RealNameUi provideInstance(RealNameModule module,
      Provider<SafeCenterActivity> activityProvider) {
    return proxyUi(module, activityProvider.get());
  }

  public static RealNameModule_UiFactory create(RealNameModule module,
      Provider<SafeCenterActivity> activityProvider) {
    return new RealNameModule_UiFactory(module, activityProvider);
  }

  /**
   * Throws a NullPointerException with this message when the module's ui method returns null,
   * instead of injecting a null view interface.
   */
  public static SafeCenterUi.RealNameUi proxyUi(RealNameModule instance, SafeCenterActivity activity) {
    return Preconditions.checkNotNull(instance.ui(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
