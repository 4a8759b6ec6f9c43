/*
 * Supplies a LatLngSearchUseCase assembled by DomainModule.provideLatLngSearchUseCase from a
 * CityRepository, a SearchMoviesRepository, a MoviesAndCinemasRepository and a RequestCache. The
 * factory keeps the module plus four providers and resolves them only inside get(). Constructing
 * it therefore costs no more than storing references, and each get() repeats the full lookup.
 */
package ru.rambler.popcorn.sdk.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.rambler.popcorn.sdk.data.search.MoviesAndCinemasRepository;
import ru.rambler.popcorn.sdk.data.search.SearchMoviesRepository;
import ru.rambler.popcorn.sdk.data.location.repository.CityRepository;
import ru.rambler.popcorn.sdk.domain.cache.RequestCache;
import ru.rambler.popcorn.sdk.domain.search.LatLngSearchUseCase;

public final class QuadSourceUseCaseFactory implements Factory<LatLngSearchUseCase> {
  private final DomainModule module;
  private final Provider<CityRepository> firstProvider;
  private final Provider<SearchMoviesRepository> secondProvider;
  private final Provider<MoviesAndCinemasRepository> thirdProvider;
  private final Provider<RequestCache> fourthProvider;

  public QuadSourceUseCaseFactory(
      DomainModule module,
      Provider<CityRepository> firstProvider,
      Provider<SearchMoviesRepository> secondProvider,
      Provider<MoviesAndCinemasRepository> thirdProvider,
      Provider<RequestCache> fourthProvider) {
    // These asserts are only checked with assertions enabled. A null stored here would instead
    // throw NullPointerException at get().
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
  public LatLngSearchUseCase get() {
    // The arguments are evaluated in the order city, movie search, movies-and-cinemas, cache. If
    // one provider throws, the later providers and the module call are skipped. A null result
    // throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideLatLngSearchUseCase(
            firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LatLngSearchUseCase> create(
      DomainModule module,
      Provider<CityRepository> firstProvider,
      Provider<SearchMoviesRepository> secondProvider,
      Provider<MoviesAndCinemasRepository> thirdProvider,
      Provider<RequestCache> fourthProvider) {
    return new QuadSourceUseCaseFactory(
        module, firstProvider, secondProvider, thirdProvider, fourthProvider);
  }
}
