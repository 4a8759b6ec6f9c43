/*
 * Supplies a PlaceCardFetcherPrimary assembled by DomainModule.providePlaceCardFetcherPrimary from
 * a ScheduleListRepository, a CinemaScheduleRepository and a RequestCache. The three providers are
 * stored at construction and resolved together on each get(). None of them is resolved before the
 * first get().
 */
package ru.rambler.popcorn.sdk.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.rambler.popcorn.sdk.data.schedule.venue.CinemaScheduleRepository;
import ru.rambler.popcorn.sdk.data.schedule.list.ScheduleListRepository;
import ru.rambler.popcorn.sdk.domain.cache.RequestCache;
import ru.rambler.popcorn.sdk.domain.fetch.placecard.PlaceCardFetcherPrimary;

public final class FavouritesUseCaseFactory implements Factory<PlaceCardFetcherPrimary> {
  private final DomainModule module;
  private final Provider<ScheduleListRepository> firstProvider;
  private final Provider<CinemaScheduleRepository> secondProvider;
  private final Provider<RequestCache> thirdProvider;

  public FavouritesUseCaseFactory(
      DomainModule module,
      Provider<ScheduleListRepository> firstProvider,
      Provider<CinemaScheduleRepository> secondProvider,
      Provider<RequestCache> thirdProvider) {
    // These asserts are skipped unless assertions are enabled, so they do not stop a null from
    // being stored.
    assert module != null;
    this.module = module;
    assert firstProvider != null;
    this.firstProvider = firstProvider;
    assert secondProvider != null;
    this.secondProvider = secondProvider;
    assert thirdProvider != null;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public PlaceCardFetcherPrimary get() {
    // The providers are called left to right: schedule list, cinema schedule, then cache. A null
    // fetcher from the module throws NullPointerException.
    return Preconditions.checkNotNull(
        module.providePlaceCardFetcherPrimary(firstProvider.get(), secondProvider.get(), thirdProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlaceCardFetcherPrimary> create(
      DomainModule module,
      Provider<ScheduleListRepository> firstProvider,
      Provider<CinemaScheduleRepository> secondProvider,
      Provider<RequestCache> thirdProvider) {
    return new FavouritesUseCaseFactory(module, firstProvider, secondProvider, thirdProvider);
  }
}
