/*
 * Supplies EventCardFetcherSecondary on demand. It pulls one value from each of four providers and
 * passes them to DomainModule.provideEventCardFetcherSecondary, in the order that method declares.
 * Each get() asks every provider again and calls the module again, which builds a new fetcher each
 * time. The constructor and the static create method are interchangeable; create returns the
 * Factory interface type.
 */
package ru.rambler.popcorn.sdk.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.rambler.popcorn.sdk.data.location.repository.CityRepository;
import ru.rambler.popcorn.sdk.data.schedule.cached.CachedScheduleRepository;
import ru.rambler.popcorn.sdk.data.schedule.factory.MovieScheduleRepository;
import ru.rambler.popcorn.sdk.domain.cache.RequestCache;
import ru.rambler.popcorn.sdk.domain.fetch.eventcard.EventCardFetcherSecondary;

public final class EventCardFetcherSecondaryFactory implements Factory<EventCardFetcherSecondary> {
  private final DomainModule module;

  private final Provider<CachedScheduleRepository> sourceProvider;

  /**
   * Supplies the schedule-factory MovieScheduleRepository, which goes in as the second argument.
   */
  private final Provider<MovieScheduleRepository> settingsProvider;

  private final Provider<CityRepository> cacheProvider;

  private final Provider<RequestCache> sdkProvider;

  public EventCardFetcherSecondaryFactory(
      DomainModule module,
      Provider<CachedScheduleRepository> sourceProvider,
      Provider<MovieScheduleRepository> settingsProvider,
      Provider<CityRepository> cacheProvider,
      Provider<RequestCache> sdkProvider) {
    // These checks run only when the JVM has assertions enabled. Otherwise a null is stored and
    // surfaces as a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert sourceProvider != null;
    this.sourceProvider = sourceProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert sdkProvider != null;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public EventCardFetcherSecondary get() {
    // The four provider values are computed left to right before the module call. checkNotNull
    // throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(module.provideEventCardFetcherSecondary(
        sourceProvider.get(),
        settingsProvider.get(),
        cacheProvider.get(),
        sdkProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventCardFetcherSecondary> create(
      DomainModule module,
      Provider<CachedScheduleRepository> sourceProvider,
      Provider<MovieScheduleRepository> settingsProvider,
      Provider<CityRepository> cacheProvider,
      Provider<RequestCache> sdkProvider) {
    return new EventCardFetcherSecondaryFactory(module, sourceProvider, settingsProvider, cacheProvider, sdkProvider);
  }
}
