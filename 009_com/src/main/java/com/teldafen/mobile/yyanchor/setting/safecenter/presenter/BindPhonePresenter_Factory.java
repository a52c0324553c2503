/*
 * Builds BindPhonePresenter objects for Dagger from four providers: a Boolean flag, the
 * FragmentActivity, the BindPhoneUi and the repository. The factory only holds the providers; get
 * delegates to static provideInstance, which pulls one value from each provider per call and
 * passes them to the constructor, so every get yields a new presenter. create wraps providers in a
 * factory, and newBindPhonePresenter builds from values already resolved, with no providers
 * involved.
 */
package com.teldafen.mobile.yyanchor.setting.safecenter.presenter;

import android.support.v4.app.FragmentActivity;

import com.teldafen.mobile.yyanchor.setting.safecenter.model.BindPhoneRepository;
import com.teldafen.mobile.yyanchor.setting.safecenter.ui.SafeCenterUi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindPhonePresenter_Factory implements Factory<BindPhonePresenter> {
  /**
   * Read anew on each get, so a provider returning different values lets successive presenters see
   * different flag states.
   */
  private final Provider<Boolean> enableBindPhoneProvider;

  private final Provider<FragmentActivity> contextProvider;

  private final Provider<SafeCenterUi.BindPhoneUi> uiProvider;

  private final Provider<BindPhoneRepository> repoProvider;

  public BindPhonePresenter_Factory(
      Provider<Boolean> enableBindPhoneProvider,
      Provider<FragmentActivity> contextProvider,
      Provider<SafeCenterUi.BindPhoneUi> uiProvider,
      Provider<BindPhoneRepository> repoProvider) {
    this.enableBindPhoneProvider = enableBindPhoneProvider;
    this.contextProvider = contextProvider;
    this.uiProvider = uiProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public BindPhonePresenter get() {
    return provideInstance(enableBindPhoneProvider, contextProvider, uiProvider, repoProvider);
  }

  public static BindPhonePresenter provideInstance(
      Provider<Boolean> enableBindPhoneProvider,
      Provider<FragmentActivity> contextProvider,
      Provider<SafeCenterUi.BindPhoneUi> uiProvider,
      Provider<BindPhoneRepository> repoProvider) {
    // Java evaluates arguments left to right, so providers are asked in the order flag, activity,
    // UI, repository; a provider that throws stops construction before the later ones run.
    return new BindPhonePresenter(
        enableBindPhoneProvider.get(),
        contextProvider.get(),
        uiProvider.get(),
        repoProvider.get());
  }

  public static BindPhonePresenter_Factory create(
      Provider<Boolean> enableBindPhoneProvider,
      Provider<FragmentActivity> contextProvider,
      Provider<SafeCenterUi.BindPhoneUi> uiProvider,
      Provider<BindPhoneRepository> repoProvider) {
    return new BindPhonePresenter_Factory(
        enableBindPhoneProvider, contextProvider, uiProvider, repoProvider);
  }

  public static BindPhonePresenter newBindPhonePresenter(
      boolean enableBindPhone,
      FragmentActivity context,
      SafeCenterUi.BindPhoneUi ui,
      BindPhoneRepository repo) {
    return new BindPhonePresenter(enableBindPhone, context, ui, repo);
  }
}
