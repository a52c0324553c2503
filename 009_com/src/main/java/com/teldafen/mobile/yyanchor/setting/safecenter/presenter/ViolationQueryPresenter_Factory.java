/*
 * Produces ViolationQueryPresenter objects for Dagger from two providers, the FragmentActivity and
 * the ViolationQueryUi. get passes the stored providers to static provideInstance, which calls
 * each provider's get once and constructs a new presenter per request; create wraps providers in a
 * new factory, and newViolationQueryPresenter builds directly from values already in hand.
 */
package com.teldafen.mobile.yyanchor.setting.safecenter.presenter;

import android.support.v4.app.FragmentActivity;

import com.teldafen.mobile.yyanchor.setting.safecenter.ui.SafeCenterUi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViolationQueryPresenter_Factory implements Factory<ViolationQueryPresenter> {
  /**
   * Held unresolved; the activity is requested only when a presenter is built, so creating the
   * factory needs no activity yet.
   */
  private final Provider<FragmentActivity> contextProvider;

  private final Provider<SafeCenterUi.ViolationQueryUi> uiProvider;

  public ViolationQueryPresenter_Factory(
      Provider<FragmentActivity> contextProvider, Provider<SafeCenterUi.ViolationQueryUi> uiProvider) {
    this.contextProvider = contextProvider;
    this.uiProvider = uiProvider;
  }

  @Override
  public ViolationQueryPresenter get() {
    return provideInstance(contextProvider, uiProvider);
  }

  public static ViolationQueryPresenter provideInstance(
      Provider<FragmentActivity> contextProvider, Provider<SafeCenterUi.ViolationQueryUi> uiProvider) {
    return new ViolationQueryPresenter(contextProvider.get(), uiProvider.get());
  }

  public static ViolationQueryPresenter_Factory create(
      Provider<FragmentActivity> contextProvider, Provider<SafeCenterUi.ViolationQueryUi> uiProvider) {
    return new ViolationQueryPresenter_Factory(contextProvider, uiProvider);
  }

  public static ViolationQueryPresenter newViolationQueryPresenter(
      FragmentActivity context, SafeCenterUi.ViolationQueryUi ui) {
    return new ViolationQueryPresenter(context, ui);
  }
}
