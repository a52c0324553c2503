/*
 * Supplies FindPwdPresenter instances to Dagger from a FragmentActivity provider and a FindPwdUi
 * provider. get forwards to static provideInstance, which reads both providers once per call and
 * constructs a fresh presenter each time; create builds the factory from providers, and
 * newFindPwdPresenter takes ready values when no provider is involved.
 */
package com.teldafen.mobile.yyanchor.setting.safecenter.presenter;

import android.support.v4.app.FragmentActivity;

import com.teldafen.mobile.yyanchor.setting.safecenter.ui.SafeCenterUi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindPwdPresenter_Factory implements Factory<FindPwdPresenter> {
  private final Provider<FragmentActivity> contextProvider;

  private final Provider<SafeCenterUi.FindPwdUi> uiProvider;

  public FindPwdPresenter_Factory(
      Provider<FragmentActivity> contextProvider, Provider<SafeCenterUi.FindPwdUi> uiProvider) {
    this.contextProvider = contextProvider;
    this.uiProvider = uiProvider;
  }

  @Override
  public FindPwdPresenter get() {
    return provideInstance(contextProvider, uiProvider);
  }

  public static FindPwdPresenter provideInstance(
      Provider<FragmentActivity> contextProvider, Provider<SafeCenterUi.FindPwdUi> uiProvider) {
    // The context is fetched before the UI, following Java's left-to-right argument order.
    return new FindPwdPresenter(contextProvider.get(), uiProvider.get());
  }

  public static FindPwdPresenter_Factory create(
      Provider<FragmentActivity> contextProvider, Provider<SafeCenterUi.FindPwdUi> uiProvider) {
    return new FindPwdPresenter_Factory(contextProvider, uiProvider);
  }

  public static FindPwdPresenter newFindPwdPresenter(FragmentActivity context, SafeCenterUi.FindPwdUi ui) {
    return new FindPwdPresenter(context, ui);
  }
}
