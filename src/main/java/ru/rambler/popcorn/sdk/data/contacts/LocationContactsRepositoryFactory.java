/*
 * Dagger-style factory that builds a LocationContactsRepository from four providers and pulls a
 * fresh value from each provider on every get().
 */
package ru.rambler.popcorn.sdk.data.contacts;

import javax.inject.Provider;

import dagger.internal.Factory;
import ru.rambler.buyticket.api.RetryHandlerProvider;
import ru.rambler.popcorn.sdk.data.api.ApiService;
import ru.rambler.popcorn.sdk.data.location.repository.CityLocator;
import ru.rambler.popcorn.sdk.data.mapper.contact.ContactListMapper;

public final class LocationContactsRepositoryFactory implements Factory {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CityLocator> locationSourceProvider;

  private final Provider<ContactListMapper> contactMapperProvider;

  private final Provider<RetryHandlerProvider> schedulerProvider;

  public LocationContactsRepositoryFactory(
      Provider<ApiService> apiServiceProvider,
      Provider<CityLocator> locationSourceProvider,
      Provider<ContactListMapper> contactMapperProvider,
      Provider<RetryHandlerProvider> schedulerProvider) {
    // These asserts run only when Java assertions are enabled. Without them, a null provider is
    // stored as is and fails with NullPointerException at the first get().
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert locationSourceProvider != null;
    this.locationSourceProvider = locationSourceProvider;
    assert contactMapperProvider != null;
    this.contactMapperProvider = contactMapperProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public LocationContactsRepository get() {
    // Each call builds a new repository and asks every provider again, so any sharing of instances
    // is up to the providers, not this factory. The four arguments have distinct types, so putting
    // them in the wrong order does not compile.
    return new LocationContactsRepository(
        apiServiceProvider.get(),
        locationSourceProvider.get(),
        contactMapperProvider.get(),
        schedulerProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor but returns the factory typed for
   * LocationContactsRepository.
   */
  public static Factory<LocationContactsRepository> create(
      Provider<ApiService> apiServiceProvider,
      Provider<CityLocator> locationSourceProvider,
      Provider<ContactListMapper> contactMapperProvider,
      Provider<RetryHandlerProvider> schedulerProvider) {
    return new LocationContactsRepositoryFactory(
        apiServiceProvider, locationSourceProvider, contactMapperProvider, schedulerProvider);
  }
}
