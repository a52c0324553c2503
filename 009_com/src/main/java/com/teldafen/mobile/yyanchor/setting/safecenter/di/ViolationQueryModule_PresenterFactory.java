/*
 * Exposes a ViolationQueryPresenter as a SafeCenterPresenter by running the instance from
 * implProvider through ViolationQueryModule.presenter. Each of get, provideInstance and
 * proxyPresenter calls the module once and applies the same null check. Because implProvider is
 * asked on every get, this class holds no presenter itself; sharing or recreating presenters is
 * decided by the scope of the provider passed to create.
 */
package com.teldafen.mobile.yyanchor.setting.safecenter.di;

import com.teldafen.mobile.yyanchor.setting.safecenter.presenter.SafeCenterPresenter;
import com.teldafen.mobile.yyanchor.setting.safecenter.presenter.ViolationQueryPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViolationQueryModule_PresenterFactory implements Factory<SafeCenterPresenter> {
  private final ViolationQueryModule module;

  private final Provider<ViolationQueryPresenter> implProvider;

  public ViolationQueryModule_PresenterFactory(ViolationQueryModule module,
      Provider<ViolationQueryPresenter> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SafeCenterPresenter get() {
    // If the module's presenter method returns null, checkNotNull throws a NullPointerException
    // with this message rather than handing null to the caller.
    return Preconditions.checkNotNull(module.presenter(implProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SafeCenterPresenter provideInstance(ViolationQueryModule module,
      Provider<ViolationQueryPresenter> implProvider) {
    return Preconditions.checkNotNull(module.presenter(implProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViolationQueryModule_PresenterFactory create(ViolationQueryModule module,
      Provider<ViolationQueryPresenter> implProvider) {
    return new ViolationQueryModule_PresenterFactory(module, implProvider);
  }

  /**
   * Variant for callers that already hold a ViolationQueryPresenter; it yields the same result and
   * null check as get.
   */
  public static SafeCenterPresenter proxyPresenter(ViolationQueryModule instance,
      ViolationQueryPresenter impl) {
    return Preconditions.checkNotNull(instance.presenter(impl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
