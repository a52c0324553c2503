/*
 * Dagger factory for BindPhoneRepository, which needs no dependencies: one shared factory object
 * serves all callers, while each get, provideInstance or newBindPhoneRepository call constructs a
 * separate repository.
 */
package com.teldafen.mobile.yyanchor.setting.safecenter.model;

import dagger.internal.Factory;

public final class BindPhoneRepository_Factory implements Factory<BindPhoneRepository> {
  private static final BindPhoneRepository_Factory INSTANCE = new BindPhoneRepository_Factory();

  @Override
  public BindPhoneRepository get() {
    return provideInstance();
  }

  public static BindPhoneRepository provideInstance() {
    return new BindPhoneRepository();
  }

  public static BindPhoneRepository_Factory create() {
    return INSTANCE;
  }

  public static BindPhoneRepository newBindPhoneRepository() {
    return new BindPhoneRepository();
  }
}
