/*
 * Supplies a Boolean to Dagger by passing the activity from activityProvider to
 * BindPhoneModule.enableBindPhone and boxing the primitive result. Both get and provideInstance go
 * through proxyEnableBindPhone and ask the provider for an activity on every call, so this class
 * caches nothing.
 */
package com.teldafen.mobile.yyanchor.setting.safecenter.di;

import com.teldafen.mobile.yyanchor.setting.safecenter.ui.SafeCenterActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindPhoneModule_EnableBindPhoneFactory implements Factory<Boolean> {
  private final BindPhoneModule module;

  private final Provider<SafeCenterActivity> activityProvider;

  public BindPhoneModule_EnableBindPhoneFactory(BindPhoneModule module,
      Provider<SafeCenterActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Boolean get() {
    return Boolean.valueOf(proxyEnableBindPhone(module, activityProvider.get()));
  }

  public static Boolean provideInstance(BindPhoneModule module,
      Provider<SafeCenterActivity> activityProvider) {
    return Boolean.valueOf(proxyEnableBindPhone(module, activityProvider.get()));
  }

  public static BindPhoneModule_EnableBindPhoneFactory create(BindPhoneModule module,
      Provider<SafeCenterActivity> activityProvider) {
    return new BindPhoneModule_EnableBindPhoneFactory(module, activityProvider);
  }

  /**
   * Returns the module's primitive answer directly; no null check is made because a boolean cannot
   * be null, and callers box it with Boolean.valueOf, which hands back the shared TRUE or FALSE
   * instance.
   */
  public static boolean proxyEnableBindPhone(BindPhoneModule instance,
      SafeCenterActivity activity) {
    return instance.enableBindPhone(activity);
  }
}
