/*
 * Builds an EventCardFetcherTertiary for Dagger by passing four resolved dependencies to
 * DomainModule.provideEventCardFetcherTertiary. The constructor only stores the module and the
 * providers, so nothing is resolved until get() runs. Each get() call resolves every provider
 * again and asks the module for a new result. create() is a static wrapper around the same
 * constructor.
 */
package ru.rambler.popcorn.sdk.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.rambler.popcorn.sdk.data.location.repository.CityRepository;
import ru.rambler.popcorn.sdk.data.schedule.cached.CachedScheduleRepository;
import ru.rambler.popcorn.sdk.data.schedule.factory.EventScheduleRepository;
import ru.rambler.popcorn.sdk.domain.cache.RequestCache;
import ru.rambler.popcorn.sdk.domain.fetch.eventcard.EventCardFetcherTertiary;

public final class CardInteractorFactory implements Factory<EventCardFetcherTertiary> {
  private final DomainModule module;
  private final Provider<CachedScheduleRepository> dataSource;
  private final Provider<EventScheduleRepository> cardStore;
  private final Provider<CityRepository> settingsStore;
  private final Provider<RequestCache> sessionProvider;

  public CardInteractorFactory(
      DomainModule module,
      Provider<CachedScheduleRepository> dataSource,
      Provider<EventScheduleRepository> cardStore,
      Provider<CityRepository> settingsStore,
      Provider<RequestCache> sessionProvider) {
    // These asserts run only when JVM assertions are enabled. Otherwise a null argument is stored
    // anyway and fails with a NullPointerException at the first get().
    assert module != null;
    this.module = module;
    assert dataSource != null;
    this.dataSource = dataSource;
    assert cardStore != null;
    this.cardStore = cardStore;
    assert settingsStore != null;
    this.settingsStore = settingsStore;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public EventCardFetcherTertiary get() {
    // Java evaluates the arguments left to right: the CachedScheduleRepository, then the
    // EventScheduleRepository, the CityRepository and the RequestCache. A null from the module
    // throws NullPointerException with this message instead of being returned.
    return Preconditions.checkNotNull(
        module.provideEventCardFetcherTertiary(
            dataSource.get(), cardStore.get(), settingsStore.get(), sessionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventCardFetcherTertiary> create(
      DomainModule module,
      Provider<CachedScheduleRepository> dataSource,
      Provider<EventScheduleRepository> cardStore,
      Provider<CityRepository> settingsStore,
      Provider<RequestCache> sessionProvider) {
    return new CardInteractorFactory(
        module, dataSource, cardStore, settingsStore, sessionProvider);
  }
}
