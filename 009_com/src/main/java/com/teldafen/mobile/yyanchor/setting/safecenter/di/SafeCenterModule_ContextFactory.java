/*
 * Provides a FragmentActivity for injection by passing the SafeCenterActivity from
 * activityProvider to SafeCenterModule.context. Consumers that ask for a FragmentActivity
 * therefore receive whatever that module method returns for the current screen. get,
 * provideInstance and proxyContext all apply the same null check, and each get asks the provider
 * again.
 */
package com.teldafen.mobile.yyanchor.setting.safecenter.di;

import android.support.v4.app.FragmentActivity;

import com.teldafen.mobile.yyanchor.setting.safecenter.ui.SafeCenterActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SafeCenterModule_ContextFactory implements Factory<FragmentActivity> {
  private final SafeCenterModule module;

  private final Provider<SafeCenterActivity> activityProvider;

  public SafeCenterModule_ContextFactory(SafeCenterModule module,
      Provider<SafeCenterActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentActivity get() {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // injected FragmentActivity values are never null.
    return Preconditions.checkNotNull(module.context(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FragmentActivity provideInstance(SafeCenterModule module,
      Provider<SafeCenterActivity> activityProvider) {
    return Preconditions.checkNotNull(module.context(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SafeCenterModule_ContextFactory create(SafeCenterModule module,
      Provider<SafeCenterActivity> activityProvider) {
    return new SafeCenterModule_ContextFactory(module, activityProvider);
  }

  /**
   * Takes the activity directly rather than through a provider, with the same null check as get.
   */
  public static FragmentActivity proxyContext(SafeCenterModule instance,
      SafeCenterActivity activity) {
    return Preconditions.checkNotNull(instance.context(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
