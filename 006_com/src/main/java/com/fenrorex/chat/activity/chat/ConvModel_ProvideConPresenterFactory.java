/*
 * Dagger factory that produces ConPresenter by calling provideConPresenter on the ConvModel
 * instance it wraps; create builds the factory.
 */
package com.fenrorex.chat.activity.chat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConvModel_ProvideConPresenterFactory implements Factory<ConPresenter> {
  private final ConvModel module;

  public ConvModel_ProvideConPresenterFactory(ConvModel module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public ConPresenter get() {  
    // checkNotNull throws NullPointerException with this message if provideConPresenter returns
    // null.
    return Preconditions.checkNotNull(
        module.provideConPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConPresenter> create(ConvModel module) {  
    return new ConvModel_ProvideConPresenterFactory(module);
  }
}
