/*
 * Supplies a Boolean to Dagger by passing the activity from activityProvider to
 * RealNameModule.enableRealName and boxing the primitive result. Both get and provideInstance go
 * through proxyEnableRealName and look up the activity on each call, so nothing is cached.
 */
package com.teldafen.mobile.yyanchor.setting.safecenter.di;

import com.teldafen.mobile.yyanchor.setting.safecenter.ui.SafeCenterActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealNameModule_EnableRealNameFactory implements Factory<Boolean> {
  private final RealNameModule module;

  private final Provider<SafeCenterActivity> activityProvider;

  public RealNameModule_EnableRealNameFactory(RealNameModule module,
      Provider<SafeCenterActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Boolean get() {
    return Boolean.valueOf(proxyEnableRealName(module, activityProvider.get()));
  }

  public static Boolean provideInstance(RealNameModule module,
      Provider<SafeCenterActivity> activityProvider) {
    return Boolean.valueOf(proxyEnableRealName(module, activityProvider.get()));
  }

  public static RealNameModule_EnableRealNameFactory create(RealNameModule module,
      Provider<SafeCenterActivity> activityProvider) {
    return new RealNameModule_EnableRealNameFactory(module, activityProvider);
  }

  /**
   * Returns the module's boolean unchanged; there is no null check because a primitive cannot be
   * null, and callers box it with Boolean.valueOf.
   */
  public static boolean proxyEnableRealName(RealNameModule instance, SafeCenterActivity activity) {
    return instance.enableRealName(activity);
  }
}
