/*
 * Dagger factory for RegistrationRepositoryImpl. Each get() takes an API service from the provider
 * and wraps it in a new repository, and create() is the static way to build the factory.
 */
package ru.rambler.kinoteatr_auth.remote;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.rambler.kinoteatr_auth.api.KinoteatrAuthApiService;

public final class RegistrationRepositoryFactory implements Factory<RegistrationRepositoryImpl> {
  private final Provider<KinoteatrAuthApiService> apiServiceProvider;

  /**
   * The assert rejects a null provider only when assertions are enabled.
   */
  public RegistrationRepositoryFactory(Provider<KinoteatrAuthApiService> apiServiceProvider) {
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RegistrationRepositoryImpl get() {
    return new RegistrationRepositoryImpl(apiServiceProvider.get());
  }

  public static Factory<RegistrationRepositoryImpl> create(
      Provider<KinoteatrAuthApiService> apiServiceProvider) {
    return new RegistrationRepositoryFactory(apiServiceProvider);
  }
}
