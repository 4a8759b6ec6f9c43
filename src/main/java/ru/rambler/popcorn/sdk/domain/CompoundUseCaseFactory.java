/*
 * Supplies a ListUseCase built by DomainModule.provideListUseCase from four dependencies: a
 * CityRepository, an EventsRepository, a LocationEventsRepository and a RequestCache. Each
 * dependency arrives as a Provider, and all four are resolved only when get() runs, not at
 * construction. Building the factory therefore does not resolve the repositories.
 */
package ru.rambler.popcorn.sdk.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.rambler.popcorn.sdk.data.events.EventsRepository;
import ru.rambler.popcorn.sdk.data.events.LocationEventsRepository;
import ru.rambler.popcorn.sdk.data.location.repository.CityRepository;
import ru.rambler.popcorn.sdk.domain.cache.RequestCache;
import ru.rambler.popcorn.sdk.domain.interactor.ListUseCase;

public final class CompoundUseCaseFactory implements Factory<ListUseCase> {
  private final DomainModule module;
  private final Provider<CityRepository> firstProvider;
  private final Provider<EventsRepository> secondProvider;
  private final Provider<LocationEventsRepository> thirdProvider;
  private final Provider<RequestCache> fourthProvider;

  public CompoundUseCaseFactory(
      DomainModule module,
      Provider<CityRepository> firstProvider,
      Provider<EventsRepository> secondProvider,
      Provider<LocationEventsRepository> thirdProvider,
      Provider<RequestCache> fourthProvider) {
    // These assertions guard the arguments only when assertions are enabled. With them off, a null
    // provider is kept and fails when get() calls it.
    assert module != null;
    this.module = module;
    assert firstProvider != null;
    this.firstProvider = firstProvider;
    assert secondProvider != null;
    this.secondProvider = secondProvider;
    assert thirdProvider != null;
    this.thirdProvider = thirdProvider;
    assert fourthProvider != null;
    this.fourthProvider = fourthProvider;
  }

  @Override
  public ListUseCase get() {
    // Java evaluates the arguments left to right, so the providers are queried in the order city,
    // events, location events, cache. If one throws, the later ones are not called and the module
    // method is skipped.
    return Preconditions.checkNotNull(
        module.provideListUseCase(
            firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ListUseCase> create(
      DomainModule module,
      Provider<CityRepository> firstProvider,
      Provider<EventsRepository> secondProvider,
      Provider<LocationEventsRepository> thirdProvider,
      Provider<RequestCache> fourthProvider) {
    return new CompoundUseCaseFactory(
        module, firstProvider, secondProvider, thirdProvider, fourthProvider);
  }
}
