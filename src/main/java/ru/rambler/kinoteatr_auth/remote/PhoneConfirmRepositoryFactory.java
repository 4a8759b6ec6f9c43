/*
 * Dagger factory for PhoneConfirmRepositoryImpl. Each get() takes an API service from the provider
 * and wraps it in a new repository, and create() is the static way to build the factory.
 */
package ru.rambler.kinoteatr_auth.remote;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.rambler.kinoteatr_auth.api.KinoteatrAuthApiService;

public final class PhoneConfirmRepositoryFactory implements Factory<PhoneConfirmRepositoryImpl> {
  private final Provider<KinoteatrAuthApiService> apiServiceProvider;

  /**
   * The assert rejects a null provider only when assertions are enabled.
   */
  public PhoneConfirmRepositoryFactory(Provider<KinoteatrAuthApiService> apiServiceProvider) {
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public PhoneConfirmRepositoryImpl get() {
    return new PhoneConfirmRepositoryImpl(apiServiceProvider.get());
  }

  public static Factory<PhoneConfirmRepositoryImpl> create(
      Provider<KinoteatrAuthApiService> apiServiceProvider) {
    return new PhoneConfirmRepositoryFactory(apiServiceProvider);
  }
}
