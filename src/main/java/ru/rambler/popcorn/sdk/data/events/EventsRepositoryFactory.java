/*
 * Dagger-style factory that builds a new EventsRepository from a cache provider and a mapper
 * provider on each get().
 */
package ru.rambler.popcorn.sdk.data.events;

import javax.inject.Provider;

import dagger.internal.Factory;
import ru.rambler.popcorn.sdk.data.mapper.section.BookingMapper;
import ru.rambler.popcorn.sdk.domain.data.CacheStore;

public final class EventsRepositoryFactory implements Factory {
  private final Provider<CacheStore> cacheStorageProvider;

  private final Provider<BookingMapper> eventMapperProvider;

  public EventsRepositoryFactory(
      Provider<CacheStore> cacheStorageProvider,
      Provider<BookingMapper> eventMapperProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider is kept
    // and fails with NullPointerException on the first get().
    assert cacheStorageProvider != null;
    this.cacheStorageProvider = cacheStorageProvider;
    assert eventMapperProvider != null;
    this.eventMapperProvider = eventMapperProvider;
  }

  @Override
  public EventsRepository get() {
    // Each call constructs a separate repository and takes fresh values from both providers.
    return new EventsRepository(cacheStorageProvider.get(), eventMapperProvider.get());
  }

  public static Factory<EventsRepository> create(
      Provider<CacheStore> cacheStorageProvider,
      Provider<BookingMapper> eventMapperProvider) {
    return new EventsRepositoryFactory(cacheStorageProvider, eventMapperProvider);
  }
}
