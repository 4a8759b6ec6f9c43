/*
 * Builds a PopularSearchTagsUseCase from a CityRepository, a PopularTagsRepository, a
 * SearchRepository and a RequestCache through DomainModule.providePopularSearchTagsUseCase. The
 * four providers are stored unresolved, and each get() resolves them in parameter order and hands
 * them to the module. create() is a static shortcut to the constructor.
 */
package ru.rambler.popcorn.sdk.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.rambler.popcorn.sdk.data.location.repository.CityRepository;
import ru.rambler.popcorn.sdk.data.search.PopularTagsRepository;
import ru.rambler.popcorn.sdk.data.search.SearchRepository;
import ru.rambler.popcorn.sdk.domain.cache.RequestCache;
import ru.rambler.popcorn.sdk.domain.search.PopularSearchTagsUseCase;

public final class FilmInteractorFactory implements Factory<PopularSearchTagsUseCase> {
  private final DomainModule module;
  private final Provider<CityRepository> dataSource;
  private final Provider<PopularTagsRepository> filmStore;
  private final Provider<SearchRepository> reviewStore;
  private final Provider<RequestCache> sessionProvider;

  public FilmInteractorFactory(
      DomainModule module,
      Provider<CityRepository> dataSource,
      Provider<PopularTagsRepository> filmStore,
      Provider<SearchRepository> reviewStore,
      Provider<RequestCache> sessionProvider) {
    // Checked only when assertions are enabled. Otherwise a null provider is stored and fails
    // later inside get().
    assert module != null;
    this.module = module;
    assert dataSource != null;
    this.dataSource = dataSource;
    assert filmStore != null;
    this.filmStore = filmStore;
    assert reviewStore != null;
    this.reviewStore = reviewStore;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public PopularSearchTagsUseCase get() {
    // reviewStore carries the SearchRepository and goes in third position. A null returned by the
    // module is converted into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePopularSearchTagsUseCase(
            dataSource.get(), filmStore.get(), reviewStore.get(), sessionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PopularSearchTagsUseCase> create(
      DomainModule module,
      Provider<CityRepository> dataSource,
      Provider<PopularTagsRepository> filmStore,
      Provider<SearchRepository> reviewStore,
      Provider<RequestCache> sessionProvider) {
    return new FilmInteractorFactory(module, dataSource, filmStore, reviewStore, sessionProvider);
  }
}
