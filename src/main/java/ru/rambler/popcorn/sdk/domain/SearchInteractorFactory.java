/*
 * Builds a DomainRequest from a CityRepository, a PlacesRepositoryImpl, a PlacesSearchRepository
 * and a RequestCache through DomainModule.provideDomainRequest. The providers are stored at
 * construction and all four are resolved again on each get(). create() is the static entry that
 * calls the same constructor.
 */
package ru.rambler.popcorn.sdk.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.rambler.popcorn.sdk.data.location.repository.CityRepository;
import ru.rambler.popcorn.sdk.data.places.PlacesRepositoryImpl;
import ru.rambler.popcorn.sdk.data.places.PlacesSearchRepository;
import ru.rambler.popcorn.sdk.domain.cache.RequestCache;
import ru.rambler.popcorn.sdk.domain.requests.DomainRequest;

public final class SearchInteractorFactory implements Factory<DomainRequest> {
  private final DomainModule module;
  private final Provider<CityRepository> dataSource;
  private final Provider<PlacesRepositoryImpl> searchStore;
  private final Provider<PlacesSearchRepository> historyStore;
  private final Provider<RequestCache> sessionProvider;

  public SearchInteractorFactory(
      DomainModule module,
      Provider<CityRepository> dataSource,
      Provider<PlacesRepositoryImpl> searchStore,
      Provider<PlacesSearchRepository> historyStore,
      Provider<RequestCache> sessionProvider) {
    // The asserts run only with assertions enabled. Otherwise a null provider is kept and only
    // fails when get() calls it.
    assert module != null;
    this.module = module;
    assert dataSource != null;
    this.dataSource = dataSource;
    assert searchStore != null;
    this.searchStore = searchStore;
    assert historyStore != null;
    this.historyStore = historyStore;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public DomainRequest get() {
    // searchStore gives the PlacesRepositoryImpl and historyStore the PlacesSearchRepository,
    // passed second and third. A null result from the module is converted into a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideDomainRequest(
            dataSource.get(), searchStore.get(), historyStore.get(), sessionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DomainRequest> create(
      DomainModule module,
      Provider<CityRepository> dataSource,
      Provider<PlacesRepositoryImpl> searchStore,
      Provider<PlacesSearchRepository> historyStore,
      Provider<RequestCache> sessionProvider) {
    return new SearchInteractorFactory(
        module, dataSource, searchStore, historyStore, sessionProvider);
  }
}
