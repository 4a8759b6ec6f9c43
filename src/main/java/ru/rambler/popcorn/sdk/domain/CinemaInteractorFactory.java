/*
 * Supplies a TabsUseCase by passing a CityRepository, a NetworkCategoryRepository, a
 * CategoryRepository and a RequestCache to DomainModule.provideTabsUseCase. The providers are held
 * unresolved and are queried again on every get(), so each call produces whatever the module
 * builds from the current provider results. create() only forwards to the constructor.
 */
package ru.rambler.popcorn.sdk.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.rambler.popcorn.sdk.data.location.repository.CityRepository;
import ru.rambler.popcorn.sdk.data.category.CategoryRepository;
import ru.rambler.popcorn.sdk.data.category.NetworkCategoryRepository;
import ru.rambler.popcorn.sdk.domain.cache.RequestCache;
import ru.rambler.popcorn.sdk.domain.interactor.TabsUseCase;

public final class CinemaInteractorFactory implements Factory<TabsUseCase> {
  private final DomainModule module;
  private final Provider<CityRepository> dataSource;
  private final Provider<NetworkCategoryRepository> cinemaStore;
  private final Provider<CategoryRepository> cinemaCache;
  private final Provider<RequestCache> sessionProvider;

  public CinemaInteractorFactory(
      DomainModule module,
      Provider<CityRepository> dataSource,
      Provider<NetworkCategoryRepository> cinemaStore,
      Provider<CategoryRepository> cinemaCache,
      Provider<RequestCache> sessionProvider) {
    // The null checks apply only with assertions enabled. Without them a null provider is accepted
    // here and only fails when get() dereferences it.
    assert module != null;
    this.module = module;
    assert dataSource != null;
    this.dataSource = dataSource;
    assert cinemaStore != null;
    this.cinemaStore = cinemaStore;
    assert cinemaCache != null;
    this.cinemaCache = cinemaCache;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public TabsUseCase get() {
    // The order of the module's parameters matters. dataSource is passed first, cinemaStore
    // second, cinemaCache third and sessionProvider last, and a null result is turned into a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideTabsUseCase(
            dataSource.get(), cinemaStore.get(), cinemaCache.get(), sessionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TabsUseCase> create(
      DomainModule module,
      Provider<CityRepository> dataSource,
      Provider<NetworkCategoryRepository> cinemaStore,
      Provider<CategoryRepository> cinemaCache,
      Provider<RequestCache> sessionProvider) {
    return new CinemaInteractorFactory(module, dataSource, cinemaStore, cinemaCache, sessionProvider);
  }
}
