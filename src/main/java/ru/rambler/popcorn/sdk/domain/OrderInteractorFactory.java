/*
 * Builds an EventCardFetcherQuaternary for Dagger by passing a CachedScheduleRepository, a
 * PerformanceScheduleRepository, a CityRepository and a RequestCache to
 * DomainModule.provideEventCardFetcherQuaternary. Its layout matches CardInteractorFactory except
 * that the second dependency is the performance schedule repository. Providers are stored at
 * construction and resolved again on every get(). create() wraps the constructor.
 */
package ru.rambler.popcorn.sdk.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.rambler.popcorn.sdk.data.location.repository.CityRepository;
import ru.rambler.popcorn.sdk.data.schedule.cached.CachedScheduleRepository;
import ru.rambler.popcorn.sdk.data.schedule.factory.PerformanceScheduleRepository;
import ru.rambler.popcorn.sdk.domain.cache.RequestCache;
import ru.rambler.popcorn.sdk.domain.fetch.eventcard.EventCardFetcherQuaternary;

public final class OrderInteractorFactory implements Factory<EventCardFetcherQuaternary> {
  private final DomainModule module;
  private final Provider<CachedScheduleRepository> dataSource;
  private final Provider<PerformanceScheduleRepository> orderStore;
  private final Provider<CityRepository> settingsStore;
  private final Provider<RequestCache> sessionProvider;

  public OrderInteractorFactory(
      DomainModule module,
      Provider<CachedScheduleRepository> dataSource,
      Provider<PerformanceScheduleRepository> orderStore,
      Provider<CityRepository> settingsStore,
      Provider<RequestCache> sessionProvider) {
    // These asserts apply only with assertions enabled. Without them a null is kept and fails with
    // a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert dataSource != null;
    this.dataSource = dataSource;
    assert orderStore != null;
    this.orderStore = orderStore;
    assert settingsStore != null;
    this.settingsStore = settingsStore;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public EventCardFetcherQuaternary get() {
    // orderStore supplies the PerformanceScheduleRepository in second position, and settingsStore
    // supplies the CityRepository third. A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideEventCardFetcherQuaternary(
            dataSource.get(), orderStore.get(), settingsStore.get(), sessionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventCardFetcherQuaternary> create(
      DomainModule module,
      Provider<CachedScheduleRepository> dataSource,
      Provider<PerformanceScheduleRepository> orderStore,
      Provider<CityRepository> settingsStore,
      Provider<RequestCache> sessionProvider) {
    return new OrderInteractorFactory(
        module, dataSource, orderStore, settingsStore, sessionProvider);
  }
}
