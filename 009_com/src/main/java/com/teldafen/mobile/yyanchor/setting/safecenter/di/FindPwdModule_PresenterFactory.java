/*
 * Exposes a FindPwdPresenter as a SafeCenterPresenter by running the instance from implProvider
 * through FindPwdModule.presenter. Each of get, provideInstance and proxyPresenter calls the
 * module once and applies the same null check. Because implProvider is asked on every get, this
 * factory neither caches nor shares presenters; any reuse comes from the scope of the provider it
 * is given.
 */
package com.teldafen.mobile.yyanchor.setting.safecenter.di;

import com.teldafen.mobile.yyanchor.setting.safecenter.presenter.FindPwdPresenter;
import com.teldafen.mobile.yyanchor.setting.safecenter.presenter.SafeCenterPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FindPwdModule_PresenterFactory implements Factory<SafeCenterPresenter> {
  private final FindPwdModule module;

  private final Provider<FindPwdPresenter> implProvider;

  public FindPwdModule_PresenterFactory(FindPwdModule module,
      Provider<FindPwdPresenter> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SafeCenterPresenter get() {
    // If the module's presenter method returns null, checkNotNull throws a NullPointerException
    // with this message rather than returning it.
    return Preconditions.checkNotNull(module.presenter(implProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SafeCenterPresenter provideInstance(FindPwdModule module,
      Provider<FindPwdPresenter> implProvider) {
    return Preconditions.checkNotNull(module.presenter(implProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FindPwdModule_PresenterFactory create(FindPwdModule module,
      Provider<FindPwdPresenter> implProvider) {
    return new FindPwdModule_PresenterFactory(module, implProvider);
  }

  /**
   * Variant for callers that already hold a FindPwdPresenter; the result and the null check match
   * get.
   */
  public static SafeCenterPresenter proxyPresenter(FindPwdModule instance, FindPwdPresenter impl) {
    return Preconditions.checkNotNull(instance.presenter(impl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
