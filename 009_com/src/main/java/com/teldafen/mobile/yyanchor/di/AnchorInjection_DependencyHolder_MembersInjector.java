/*
 * Dagger members injector that fills the fragment and activity AndroidInjector fields of
 * AnchorInjection.DependencyHolder from two providers.
 */
package com.teldafen.mobile.yyanchor.di;

import android.app.Activity;
import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;

import javax.inject.Provider;

public final class AnchorInjection_DependencyHolder_MembersInjector
    implements MembersInjector<AnchorInjection.DependencyHolder> {
  private final Provider<AndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<AndroidInjector<Activity>> activityInjectorProvider;

  public AnchorInjection_DependencyHolder_MembersInjector(
      Provider<AndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<AndroidInjector<Activity>> activityInjectorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.activityInjectorProvider = activityInjectorProvider;
  }

  /**
   * This factory only wraps the two providers; nothing is fetched from them until injectMembers
   * runs.
   */
  public static MembersInjector<AnchorInjection.DependencyHolder> create(
      Provider<AndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<AndroidInjector<Activity>> activityInjectorProvider) {
    return new AnchorInjection_DependencyHolder_MembersInjector(
        fragmentInjectorProvider, activityInjectorProvider);
  }

  /**
   * Calls get on each provider at every injection, so the fields receive whatever the providers
   * yield at that moment, with the fragment field set first.
   */
  @Override
  public void injectMembers(AnchorInjection.DependencyHolder instance) {
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectActivityInjector(instance, activityInjectorProvider.get());
  }

  /**
   * These static setters let a caller assign an injector it already holds directly, without going
   * through the providers.
   */
  public static void injectFragmentInjector(
      AnchorInjection.DependencyHolder instance,
      AndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectActivityInjector(
      AnchorInjection.DependencyHolder instance,
      AndroidInjector<Activity> activityInjector) {
    instance.activityInjector = activityInjector;
  }
}
