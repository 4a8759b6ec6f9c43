/*
 * Produces a PlaceCardFetcherTertiary by passing a ScheduleListRepository, a
 * TheatreScheduleRepository and a RequestCache to DomainModule.providePlaceCardFetcherTertiary.
 * The constructor keeps the three providers unresolved, and each get() resolves them in that order
 * and returns the module's result. create() builds the factory statically.
 */
package ru.rambler.popcorn.sdk.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.rambler.popcorn.sdk.data.schedule.list.ScheduleListRepository;
import ru.rambler.popcorn.sdk.data.schedule.venue.TheatreScheduleRepository;
import ru.rambler.popcorn.sdk.domain.cache.RequestCache;
import ru.rambler.popcorn.sdk.domain.fetch.placecard.PlaceCardFetcherTertiary;

public final class ProfileInteractorFactory implements Factory<PlaceCardFetcherTertiary> {
  private final DomainModule module;
  private final Provider<ScheduleListRepository> dataSource;
  private final Provider<TheatreScheduleRepository> profileStore;
  private final Provider<RequestCache> sessionProvider;

  public ProfileInteractorFactory(
      DomainModule module,
      Provider<ScheduleListRepository> dataSource,
      Provider<TheatreScheduleRepository> profileStore,
      Provider<RequestCache> sessionProvider) {
    // Enforced only when assertions are enabled. Otherwise a null provider passes here and throws
    // later in get().
    assert module != null;
    this.module = module;
    assert dataSource != null;
    this.dataSource = dataSource;
    assert profileStore != null;
    this.profileStore = profileStore;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public PlaceCardFetcherTertiary get() {
    // profileStore holds the TheatreScheduleRepository in second position. A null from the module
    // raises NullPointerException with the shown message rather than returning null.
    return Preconditions.checkNotNull(
        module.providePlaceCardFetcherTertiary(dataSource.get(), profileStore.get(), sessionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlaceCardFetcherTertiary> create(
      DomainModule module,
      Provider<ScheduleListRepository> dataSource,
      Provider<TheatreScheduleRepository> profileStore,
      Provider<RequestCache> sessionProvider) {
    return new ProfileInteractorFactory(module, dataSource, profileStore, sessionProvider);
  }
}
