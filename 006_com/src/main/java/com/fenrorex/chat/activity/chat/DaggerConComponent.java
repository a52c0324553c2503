/*
 * Dagger component that links a ConvModel to ConvSingleActivity. The builder must receive a
 * ConvModel, initialize turns it into a presenter provider and then a members injector, and inject
 * hands the activity to that injector.
 */
package com.fenrorex.chat.activity.chat;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerConComponent implements ConComponent {
  private Provider<ConPresenter> provideConPresenterProvider;

  private MembersInjector<ConvSingleActivity> convSingleActivityMembersInjector;

  private DaggerConComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The provider is created first because the members injector built on the next line captures
    // it.
    this.provideConPresenterProvider = ConvModel_ProvideConPresenterFactory.create(builder.convModel);

    this.convSingleActivityMembersInjector = ConvSingleActivity_MembersInjector.create(provideConPresenterProvider);
  }

  @Override
  public void inject(ConvSingleActivity convSingleActivity) {
    convSingleActivityMembersInjector.injectMembers(convSingleActivity);
  }

  public static final class Builder {
    private ConvModel convModel;

    private Builder() {  
    }

    public ConComponent build() {
      // Building without calling convModel throws IllegalStateException, while passing null to
      // convModel fails at once through checkNotNull.
      if (convModel == null) {
        throw new IllegalStateException(ConvModel.class.getCanonicalName() + " must be set");
      }
      return new DaggerConComponent(this);
    }

    public Builder convModel(ConvModel convModel) {
      this.convModel = Preconditions.checkNotNull(convModel);
      return this;
    }
  }
}
