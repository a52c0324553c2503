/*
 * Dagger members injector that fills ConvSingleActivity's presenter from a provider by delegating
 * to BaseActivity's injector.
 */
package com.fenrorex.chat.activity.chat;

import com.fenrorex.universal.activity.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConvSingleActivity_MembersInjector implements MembersInjector<ConvSingleActivity> {
  private final Provider<ConPresenter> mPresenterProvider;

  public ConvSingleActivity_MembersInjector(Provider<ConPresenter> mPresenterProvider) {
    // The assert only checks when assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ConvSingleActivity> create(
      Provider<ConPresenter> mPresenterProvider) {
    return new ConvSingleActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ConvSingleActivity instance) {
    // A null target fails at once with a NullPointerException instead of failing inside the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }

}
