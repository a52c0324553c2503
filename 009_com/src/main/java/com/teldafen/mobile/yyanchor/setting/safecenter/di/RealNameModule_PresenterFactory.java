/*
 * Exposes a RealNamePresenter as a SafeCenterPresenter by running the instance from implProvider
 * through RealNameModule.presenter. Each of get, provideInstance and proxyPresenter calls the
 * module once and applies the same null check. implProvider is asked on every get, so whether one
 * presenter is shared depends on that provider's scope.
 */
package com.teldafen.mobile.yyanchor.setting.safecenter.di;

import com.teldafen.mobile.yyanchor.setting.safecenter.presenter.RealNamePresenter;
import com.teldafen.mobile.yyanchor.setting.safecenter.presenter.SafeCenterPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RealNameModule_PresenterFactory implements Factory<SafeCenterPresenter> {
  private final RealNameModule module;

  private final Provider<RealNamePresenter> implProvider;

  public RealNameModule_PresenterFactory(RealNameModule module,
      Provider<RealNamePresenter> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SafeCenterPresenter get() {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so consumers of SafeCenterPresenter never receive null from this factory.
    return Preconditions.checkNotNull(module.presenter(implProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SafeCenterPresenter provideInstance(RealNameModule module,
      Provider<RealNamePresenter> implProvider) {
    return Preconditions.checkNotNull(module.presenter(implProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RealNameModule_PresenterFactory create(RealNameModule module,
      Provider<RealNamePresenter> implProvider) {
    return new RealNameModule_PresenterFactory(module, implProvider);
  }

  /**
   * Accepts an already built RealNamePresenter, letting a component skip the provider while
   * keeping the same null check.
   */
  public static SafeCenterPresenter proxyPresenter(RealNameModule instance,
      RealNamePresenter impl) {
    return Preconditions.checkNotNull(instance.presenter(impl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
