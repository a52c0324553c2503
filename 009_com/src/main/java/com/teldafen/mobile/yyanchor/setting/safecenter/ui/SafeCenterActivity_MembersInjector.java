/*
 * Fills the presenter field of a SafeCenterActivity for Dagger with a Set of SafeCenterPresenter
 * objects. injectMembers asks the provider for the set on each call and hands it to static
 * injectPresenter, which assigns the field directly, so that field must stay non-private and
 * reachable from this package.
 */
package com.teldafen.mobile.yyanchor.setting.safecenter.ui;

import com.teldafen.mobile.yyanchor.setting.safecenter.presenter.SafeCenterPresenter;

import dagger.MembersInjector;

import java.util.Set;

import javax.inject.Provider;

public final class SafeCenterActivity_MembersInjector implements MembersInjector<SafeCenterActivity> {
  private final Provider<Set<SafeCenterPresenter>> presenterProvider;

  public SafeCenterActivity_MembersInjector(Provider<Set<SafeCenterPresenter>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SafeCenterActivity> create(
      Provider<Set<SafeCenterPresenter>> presenterProvider) {
    return new SafeCenterActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SafeCenterActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      SafeCenterActivity instance, Set<SafeCenterPresenter> presenter) {
    instance.presenter = presenter;
  }
}
