/*
 * Supplies a SafeCenterPresenter by taking a BindPhonePresenter from implProvider and passing it
 * through BindPhoneModule.presenter, so the bind-phone presenter is exposed under the shared
 * presenter type. Each of get, provideInstance and proxyPresenter applies the same null check.
 * Every get call asks implProvider again, so whether one presenter instance is reused depends on
 * that provider's scope, not on this class.
 */
package com.teldafen.mobile.yyanchor.setting.safecenter.di;

import com.teldafen.mobile.yyanchor.setting.safecenter.presenter.BindPhonePresenter;
import com.teldafen.mobile.yyanchor.setting.safecenter.presenter.SafeCenterPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BindPhoneModule_PresenterFactory implements Factory<SafeCenterPresenter> {
  private final BindPhoneModule module;

  private final Provider<BindPhonePresenter> implProvider;

  public BindPhoneModule_PresenterFactory(BindPhoneModule module,
      Provider<BindPhonePresenter> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SafeCenterPresenter get() {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
    // returns null, so a null presenter never reaches an injection site.
    return Preconditions.checkNotNull(module.presenter(implProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SafeCenterPresenter provideInstance(BindPhoneModule module,
      Provider<BindPhonePresenter> implProvider) {
    return Preconditions.checkNotNull(module.presenter(implProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BindPhoneModule_PresenterFactory create(BindPhoneModule module,
      Provider<BindPhonePresenter> implProvider) {
    return new BindPhoneModule_PresenterFactory(module, implProvider);
  }

  /**
   * Takes an already built presenter instead of a provider, so a component can call the module
   * directly and still get the same null check.
   */
  public static SafeCenterPresenter proxyPresenter(BindPhoneModule instance,
      BindPhonePresenter impl) {
    return Preconditions.checkNotNull(instance.presenter(impl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
