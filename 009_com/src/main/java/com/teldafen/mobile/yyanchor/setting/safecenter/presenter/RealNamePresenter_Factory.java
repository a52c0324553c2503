/*
 * Creates RealNamePresenter objects for Dagger from a Boolean flag provider, a FragmentActivity
 * provider and a RealNameUi provider. The instance method get hands the stored providers to static
 * provideInstance, which resolves each once per call and constructs a new presenter, so no
 * presenter is cached here. create is the provider-based entry point, and newRealNamePresenter
 * accepts a primitive boolean and resolved objects directly.
 */
package com.teldafen.mobile.yyanchor.setting.safecenter.presenter;

import android.support.v4.app.FragmentActivity;

import com.teldafen.mobile.yyanchor.setting.safecenter.ui.SafeCenterUi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealNamePresenter_Factory implements Factory<RealNamePresenter> {
  /**
   * Resolved at every get rather than when the factory is built, so the flag used is whatever the
   * provider returns at that moment.
   */
  private final Provider<Boolean> enableRealNameProvider;

  private final Provider<FragmentActivity> contextProvider;

  private final Provider<SafeCenterUi.RealNameUi> uiProvider;

  public RealNamePresenter_Factory(
      Provider<Boolean> enableRealNameProvider,
      Provider<FragmentActivity> contextProvider,
      Provider<SafeCenterUi.RealNameUi> uiProvider) {
    this.enableRealNameProvider = enableRealNameProvider;
    this.contextProvider = contextProvider;
    this.uiProvider = uiProvider;
  }

  @Override
  public RealNamePresenter get() {
    return provideInstance(enableRealNameProvider, contextProvider, uiProvider);
  }

  public static RealNamePresenter provideInstance(
      Provider<Boolean> enableRealNameProvider,
      Provider<FragmentActivity> contextProvider,
      Provider<SafeCenterUi.RealNameUi> uiProvider) {
    return new RealNamePresenter(enableRealNameProvider.get(), contextProvider.get(), uiProvider.get());
  }

  public static RealNamePresenter_Factory create(
      Provider<Boolean> enableRealNameProvider,
      Provider<FragmentActivity> contextProvider,
      Provider<SafeCenterUi.RealNameUi> uiProvider) {
    return new RealNamePresenter_Factory(enableRealNameProvider, contextProvider, uiProvider);
  }

  public static RealNamePresenter newRealNamePresenter(
      boolean enableRealName, FragmentActivity context, SafeCenterUi.RealNameUi ui) {
    return new RealNamePresenter(enableRealName, context, ui);
  }
}
